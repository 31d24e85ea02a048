/*
 * Toggles the auto-backup notification flag in "AppSettings" when clicked and syncs the settings
 * screen's checkbox with it.
 */
package app.contact.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Settings_Activity;

import app.common.helpers.AppHelpers;

public class NotificationToggleListener implements View.OnClickListener
{

	public final Settings_Activity activity;
	
	public NotificationToggleListener(final Settings_Activity aActivity)
	{
		activity = aActivity;	
	}

	@Override
	public void onClick(View v) 
	{
		Context context = activity.getApplicationContext();	
		SharedPreferences prefs = context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = prefs.edit(); 
		// Stores the negation of what isAutoBackupNotificationOn returns, so each click flips the notification flag
		// relative to that result.
		ed.putBoolean("KEY_AUTO_BACKUP_NOTIFICATION", !AppHelpers.isAutoBackupNotificationOn(context));
		// commit writes synchronously, so the read on the next line already sees the new value.
		ed.commit();
		// The checkbox is set from the stored preference rather than from its own state, which
		// keeps the two in step.
		activity.notificationCheckBox.setChecked(AppHelpers.isAutoBackupNotificationOn(activity.getApplicationContext()));
	}

}
