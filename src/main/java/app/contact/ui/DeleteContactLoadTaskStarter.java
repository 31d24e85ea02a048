/*
 * Dialog callback that runs the held DeleteContactActivity's inner LoadContactsTask with true each
 * time its button is clicked.
 */
package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.DeleteContactActivity;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

public class DeleteContactLoadTaskStarter implements FancyAlertDialogListener
{
	/**
	 * The inner task class needs an enclosing activity instance, so the activity is kept for this
	 * listener's lifetime.
	 */
	public final DeleteContactActivity activity;
	
	public DeleteContactLoadTaskStarter(DeleteContactActivity aActivity)
	{
		activity = aActivity;	
	}

	@Override
	public void OnClick()
	{
		// Builds a new inner LoadContactsTask, bound to this activity, on every call.
		activity.new LoadContactsTask(true).execute();
	}	
}
