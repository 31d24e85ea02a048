/*
 * Handles the exit dialog's confirm button by sending the task to the background and then ending
 * the app's own process.
 */
package app.ui.handlers.exit;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.exit.Shining_Exit_Activity;

public class ExitConfirmListener implements DialogInterface.OnClickListener 
{
	public final Shining_Exit_Activity activity;
	public final AlertDialog dialog;
	
	public ExitConfirmListener(Shining_Exit_Activity aActivity, AlertDialog aDialog)
	{
		activity = aActivity;
		dialog = aDialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which)
	{
		// moveTaskToBack(true) puts the whole task behind other apps before the process is killed.
		activity.moveTaskToBack(true);
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
		activity.finish();
		dialog.dismiss();
	}
}
