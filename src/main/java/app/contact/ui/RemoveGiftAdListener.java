/*
 * AdListener for Remove_Contact_Activity's gift ad. It ignores load results, and when the ad is
 * closed it shows giftImage and calls Remove_Contact_Activity.loadAds.
 */
package app.contact.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Remove_Contact_Activity;

public class RemoveGiftAdListener extends AdListener {

    public final Remove_Contact_Activity activity;

    public RemoveGiftAdListener(Remove_Contact_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {}

    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdClosed() {
        // Makes the gift visible again after RemoveGiftClickListener hid it, then loads ads.
        activity.giftImage.setVisibility(View.VISIBLE);
        Remove_Contact_Activity.loadAds(activity);
    }

}
