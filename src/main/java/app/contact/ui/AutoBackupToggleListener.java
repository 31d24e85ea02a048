package app.contact.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Settings_Activity;

import app.common.helpers.AppHelpers;

/**
 * Each click flips the "AutoBackup" flag and then updates the checkbox and days row from isAutoBackupOn.
 */
public class AutoBackupToggleListener implements View.OnClickListener
{

	public final Settings_Activity activity;
	
	public AutoBackupToggleListener(final Settings_Activity aActivity)
	{
		activity = aActivity;	
	}

	@Override
	public void onClick(View v) 
	{
		final Context context = activity.getApplicationContext();	
		SharedPreferences prefs = context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = prefs.edit(); 
		// Stores the negation of what isAutoBackupOn returns before the write.
		ed.putBoolean("AutoBackup", !AppHelpers.isAutoBackupOn(context));
		// commit() writes synchronously, so the checks below run after the new value is saved.
		ed.commit();
		activity.autoBackupCheckBox.setChecked(AppHelpers.isAutoBackupOn(activity.getApplicationContext()));
		// The days row is shown only while isAutoBackupOn returns true.
		if(AppHelpers.isAutoBackupOn(activity.getApplicationContext()))
		{
			activity.autoBackupDaysLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			activity.autoBackupDaysLayout.setVisibility(View.GONE);
		}
	}

}
