/*
 * Positive-button handler of the store dialog: opens the chosen grid item's page in the Play Store
 * app, falling back to the web page when no app handles market URIs.
 */
package app.ui.handlers.exit;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class OpenStoreListener implements DialogInterface.OnClickListener
{
	public final StoreDialogClickListener parent;
	
	public OpenStoreListener(StoreDialogClickListener aParent)
	{
		parent  = aParent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		// parent.index selects the item in the adapter's items list, so that list must still hold
		// that index when the button is pressed.
		try 
		{
			// The item's packageName is appended to the store URI.
			Intent playStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + parent.parent.items.get(parent.index).packageName));
			parent.parent.activity.startActivity(playStore);
		} catch(ActivityNotFoundException anfe) 
		{
			Intent playStore = new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append(parent.parent.items.get(parent.index).packageName).toString()));
			parent.parent.activity.startActivity(playStore);
			// Only the web fallback path dismisses the dialog explicitly.
			dialog.dismiss();
		}
	}
}
