/*
 * Tap handler for the gift icon on the backup list screen. It hides the icon, reveals the blast
 * image and starts its frame animation, then shows the gift interstitial through
 * ViewBackup_Activity.showGiftAd. ViewBackupGiftAdListener makes the icon visible again when that
 * ad closes.
 */
package app.contact.ui;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ViewBackup_Activity;

public class ViewBackupGiftClickListener implements View.OnClickListener {
        public final ViewBackup_Activity activity;

        public ViewBackupGiftClickListener(ViewBackup_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.giftImage.setVisibility(View.GONE);
            activity.giftBlastImage.setVisibility(View.VISIBLE);
            // giftBlastImage's background must be an AnimationDrawable, or this cast throws. The
            // view is made visible before start() so the animation can be seen.
            AnimationDrawable giftAnimation = (AnimationDrawable) activity.giftBlastImage.getBackground();
            giftAnimation.start();
            ViewBackup_Activity.showGiftAd(activity);
        }
    }
