/*
 * Opens this app's store listing through a market: URI built from getPackageName. When no
 * installed app handles that scheme, startActivity throws ActivityNotFoundException. The handler
 * catches it and shows a long toast instead of crashing the exit screen.
 */
package app.ui.handlers.exit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.exit.Shining_Exit_Activity;

public class SendFeedbackListener implements View.OnClickListener
{
	public final Shining_Exit_Activity activity;

	public SendFeedbackListener(Shining_Exit_Activity aActivity)
	{
		activity = aActivity;
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
		} catch(ActivityNotFoundException anfe)
		{
			Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
		}
	}
}
