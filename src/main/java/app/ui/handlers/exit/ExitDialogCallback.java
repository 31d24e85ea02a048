/*
 * Ad listener for the exit screen: when an ad is closed, it builds and shows a non-cancelable
 * thank-you dialog with a banner ad, an app-name message, an exit button and a rate button.
 */
package app.ui.handlers.exit;

import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.exit.Shining_Exit_Activity;

public class ExitDialogCallback extends AdListener
{
	public final Shining_Exit_Activity activity;
	
	@Override 
	public void onAdClosed()
	{
		 // Each close creates a new Dialog and replaces activity.dialog, so that field refers to
		 // the latest one.
		 activity.dialog= new Dialog(activity);
		 activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 activity.dialog.setContentView(R.layout.shining_thanks_dialog);
		 // Back presses and outside taps do not dismiss this dialog.
		 activity.dialog.setCancelable(false);
		 AdView adView = activity.dialog.findViewById(R.id.google_ad_banner);
	        adView.loadAd(new AdRequest.Builder().build());		
	        TextView exitMessage = activity.dialog.findViewById(R.id.exit_msg);
			// The message reads "For using " followed by the app name string resource.
			exitMessage.setText(new StringBuilder("For using ").append(activity.getString(R.string.app_name)).toString());		
			activity.dialog.findViewById(R.id.exit_dialog).setOnClickListener(new ExitDialogClickListener(activity));
			// The rate button gets this callback so it can reach the activity through owner.
			activity.dialog.findViewById(R.id.send_feedback).setOnClickListener(new RateAppListener(this));
			activity.dialog.show();
	}

	/**
	 * onAdLoaded() and onAdFailedToLoad(int) ignore their events; only onAdClosed() builds the dialog.
	 */
	@Override
	public void onAdLoaded() 
	{
	
	}

	@Override
	public void onAdFailedToLoad(int errorCode) 
	{
	
	}

	public ExitDialogCallback(Shining_Exit_Activity activity)
	{
		this.activity = activity;
	}
	
}
