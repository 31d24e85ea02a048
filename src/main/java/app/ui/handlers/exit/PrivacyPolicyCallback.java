/*
 * Ad listener for the privacy policy screen that closes the screen when an ad is dismissed.
 */
package app.ui.handlers.exit;

import com.google.android.gms.ads.AdListener;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.exit.Shining_Privacy_Policy;

public class PrivacyPolicyCallback extends AdListener
{
	public final Shining_Privacy_Policy policy;
	
	public PrivacyPolicyCallback(Shining_Privacy_Policy activity)
	{
		policy = activity;
	}

	/**
	 * Load success and failure change nothing; only closing an ad acts.
	 */
	@Override
	public void onAdLoaded() 
	{
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) 
	{
	}
	
	/**
	 * onAdClosed() closes the privacy policy screen; onAdLoaded() and onAdFailedToLoad(int) are ignored.
	 */
	@Override
	public void onAdClosed()
	{
		policy.finish();
	}		
}
