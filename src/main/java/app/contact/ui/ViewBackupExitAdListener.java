/*
 * Finishing from onAdClosed delays leaving the screen until the interstitial has been dismissed.
 * If the ad never loads, this listener never finishes the activity, so that case must be handled
 * on another path.
 */
package app.contact.ui;

import com.google.android.gms.ads.AdListener;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ViewBackup_Activity;

public class ViewBackupExitAdListener extends AdListener {
        public final ViewBackup_Activity activity;

        public ViewBackupExitAdListener(ViewBackup_Activity activity) {
            this.activity = activity;
        }


        /**
         * onAdClosed() closes the activity. onAdFailedToLoad(int) and onAdLoaded() are left empty.
         */
        @Override
        public void onAdClosed() {
            activity.finish();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {

        }

        @Override
        public void onAdLoaded() {

        }
    }
