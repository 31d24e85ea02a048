/*
 * Saves the auto-backup spinner choice into the private "AppSettings" preferences whenever the
 * user selects an item.
 */
package app.contact.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Settings_Activity;

public class AutoBackupSpinnerListener implements AdapterView.OnItemSelectedListener
{

	public final Settings_Activity activity;
	
	public AutoBackupSpinnerListener(final Settings_Activity aActivity)
	{
		activity = aActivity;	
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
	{
		// The stored value is the raw spinner position, so reordering the spinner's items changes
		// what saved values mean; commit writes synchronously.
		SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = prefs.edit();
		ed.putInt("KEY_AUTO_BACKUP", position);
		ed.commit();
	}

	/**
	 * Clearing the selection leaves the stored value unchanged.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
