package app.contact.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactBackup_Activity;

public class BackupAdListener extends AdListener {

    public final ContactBackup_Activity activity;

    public BackupAdListener(ContactBackup_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {}

    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdClosed() {
        // Undoes the GONE set by BackupGiftClickListener, then requests a fresh interstitial for
        // the next tap.
        activity.img_gift.setVisibility(View.VISIBLE);
        ContactBackup_Activity.loadInterstitial(activity);
    }

}
