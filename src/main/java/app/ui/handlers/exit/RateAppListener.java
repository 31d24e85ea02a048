/*
 * Opens this app's own Play Store page from the exit dialog's feedback button.
 */
package app.ui.handlers.exit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public 	class RateAppListener implements View.OnClickListener
{
	public final ExitDialogCallback owner;
	
	public RateAppListener(ExitDialogCallback callback)
	{
		owner = callback;
	}
	
	@Override
	public void onClick(final View v)
	{
		try 
		{
			// The package name comes from the activity reached through the owning
			// ExitDialogCallback.
			final String appPackageName = owner.activity.getPackageName();
		   Intent playStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
		   owner.activity.startActivity(playStore);
		} catch(ActivityNotFoundException anfe) 
		{
			
			// When no app handles market URIs, a toast is shown and no web fallback is tried.
			Toast.makeText(owner.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
		}
	}
}
