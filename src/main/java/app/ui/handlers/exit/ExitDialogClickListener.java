/*
 * Handler for the exit button in Shining_Exit_Activity's dialog. It dismisses the dialog first so
 * the window does not leak when the activity finishes. It then sends the task to the background
 * and closes the screen.
 */
package app.ui.handlers.exit;

import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.exit.Shining_Exit_Activity;

public class ExitDialogClickListener implements View.OnClickListener
{
	public final Shining_Exit_Activity activity;

	public ExitDialogClickListener(Shining_Exit_Activity aActivity)
	{
		activity = aActivity;
	}

	@Override
	public void onClick(View v)
	{
		// Main finished itself when it opened this screen, so finishing here leaves the app.
		activity.dialog.dismiss();
		activity.moveTaskToBack(true);
		activity.finish();
	}
}
