package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.DeleteContactActivity;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

public class DeleteContactCallback implements FancyAlertDialogListener
{	
	/**
	 * Keeps no reference to the activity, and OnClick() does nothing.
	 */
	public DeleteContactCallback(DeleteContactActivity aActivity)
	{
	}

	@Override
	public void OnClick()
	{
	}	
}
