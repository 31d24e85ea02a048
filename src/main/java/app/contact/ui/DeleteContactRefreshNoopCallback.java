/*
 * Another do-nothing FancyAlertDialogListener built from DeleteContactActivity; clicking the
 * button it is attached to runs no code here.
 */
package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.DeleteContactActivity;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

public class DeleteContactRefreshNoopCallback implements FancyAlertDialogListener
{	
	/**
	 * Keeps no reference to the activity, and OnClick() does nothing.
	 */
	public DeleteContactRefreshNoopCallback(DeleteContactActivity aActivity)
	{
	}

	@Override
	public void OnClick()
	{
	}	
}
