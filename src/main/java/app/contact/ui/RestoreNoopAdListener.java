/*
 * AdListener for ContactRestore_Activity that overrides only the load-failure event, so a failed
 * load triggers nothing here.
 */
package app.contact.ui;

import com.google.android.gms.ads.AdListener;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactRestore_Activity;

/**
 * Keeps no reference to the activity and ignores the error code of a failed load.
 */
public class RestoreNoopAdListener extends AdListener
{
	public RestoreNoopAdListener(ContactRestore_Activity ctx)
	{
	}

	@Override
	public void onAdFailedToLoad(int errorCode)
	{
	}
}
