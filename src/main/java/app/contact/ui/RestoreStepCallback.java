package app.contact.ui;

import com.google.android.gms.ads.AdListener;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactRestore_Activity;

/**
 * Keeps no reference to the activity and ignores every load error it receives.
 */
public class RestoreStepCallback extends AdListener
{
	public RestoreStepCallback(ContactRestore_Activity ctx)
	{
	}

	@Override
	public void onAdFailedToLoad(int errorCode)
	{
	}
}
