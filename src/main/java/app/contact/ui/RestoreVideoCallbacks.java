/*
 * Video lifecycle callbacks for a native ad on the restore screen. Only onVideoEnd is overridden,
 * so every other video event keeps the base-class behaviour.
 */
package app.contact.ui;

import com.google.android.gms.ads.VideoController;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactRestore_Activity;

public class RestoreVideoCallbacks extends VideoController.VideoLifecycleCallbacks
{
	/**
	 * Takes the activity but keeps no reference to it; onVideoEnd() does nothing.
	 */
	public RestoreVideoCallbacks(ContactRestore_Activity ctx)
	{
	}

	@Override
	public void onVideoEnd()
	{
	}
}
