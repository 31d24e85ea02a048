/*
 * Gift interstitial listener for ViewBackup_Activity, the counterpart of SettingsGiftAdListener.
 * ViewBackupGiftClickListener hides the gift icon before showing the ad. Closing the ad brings the
 * icon back and starts loading a replacement, because a shown interstitial cannot be shown again.
 */
package app.contact.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ViewBackup_Activity;

public class ViewBackupGiftAdListener extends AdListener {
        public final ViewBackup_Activity activity;

        public ViewBackupGiftAdListener(ViewBackup_Activity activity) {
            this.activity = activity;
        }


        @Override
        public void onAdClosed() {

            // onAdClosed() shows the gift image and then calls loadGiftAd. onAdFailedToLoad(int) and onAdLoaded() do nothing.
            activity.giftImage.setVisibility(View.VISIBLE);
            ViewBackup_Activity.loadGiftAd(activity);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {

        }

        @Override
        public void onAdLoaded() {

        }
    }
