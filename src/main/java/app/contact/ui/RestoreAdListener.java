/*
 * Interstitial ad callbacks for ContactRestore_Activity, where only a closed ad triggers work.
 */
package app.contact.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactRestore_Activity;

public class RestoreAdListener extends AdListener {

    public final ContactRestore_Activity activity;

    public RestoreAdListener(ContactRestore_Activity activity) {
        this.activity = activity;
    }

    /**
     * A failed load leaves giftImage as it is, and this listener requests nothing further.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {}

    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdClosed() {
        // Undoes the GONE set by RestoreGiftClickListener, then requests a fresh interstitial.
        activity.giftImage.setVisibility(View.VISIBLE);
        ContactRestore_Activity.loadInterstitial(activity);
    }

}
