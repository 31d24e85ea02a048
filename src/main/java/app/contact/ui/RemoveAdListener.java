/*
 * Interstitial ad callbacks for Remove_Contact_Activity. Loaded and failed events are ignored, and
 * closing an ad calls the activity's static loadAds.
 */
package app.contact.ui;

import com.google.android.gms.ads.AdListener;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Remove_Contact_Activity;

public class RemoveAdListener extends AdListener {

    public final Remove_Contact_Activity activity;

    public RemoveAdListener(Remove_Contact_Activity activity) {
        this.activity = activity;
    }

    /**
     * A failed load is not retried here; this listener requests again only after an ad is closed.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {}

    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdClosed() {
        // onAdClosed() only loads ads again. giftImage visibility is left unchanged, unlike
        // RemoveGiftAdListener.
        Remove_Contact_Activity.loadAds(activity);
    }

}
