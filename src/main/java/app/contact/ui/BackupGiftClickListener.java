/*
 * Swaps the activity's img_gift for img_gift_blast, starts the blast's frame animation, then calls
 * ContactBackup_Activity.showInterstitialIfLoaded. The activity's views are read again on every
 * click.
 */
package app.contact.ui;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactBackup_Activity;

public class BackupGiftClickListener implements View.OnClickListener {
    public final ContactBackup_Activity activity;

    public BackupGiftClickListener(ContactBackup_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // GONE also frees the gift's layout space, and nothing in this listener makes it visible
        // again.
        activity.img_gift.setVisibility(View.GONE);
        activity.img_gift_blast.setVisibility(View.VISIBLE);
        // The cast requires img_gift_blast's background to be an AnimationDrawable, or this throws
        // ClassCastException. The animation starts before the ad call.
        AnimationDrawable frameAnimation = (AnimationDrawable) activity.img_gift_blast.getBackground();
        frameAnimation.start();
        ContactBackup_Activity.showInterstitialIfLoaded(activity);
    }

}
