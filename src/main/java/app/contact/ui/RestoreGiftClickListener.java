/*
 * Hides giftImage, shows giftBlastImage, runs its frame animation, then calls
 * ContactRestore_Activity.showInterstitialIfLoaded. Nothing in this listener shows giftImage
 * again.
 */
package app.contact.ui;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactRestore_Activity;

public class RestoreGiftClickListener implements View.OnClickListener {
    public final ContactRestore_Activity activity;

    public RestoreGiftClickListener(ContactRestore_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // GONE also takes the gift out of the layout, not only out of sight.
        activity.giftImage.setVisibility(View.GONE);
        activity.giftBlastImage.setVisibility(View.VISIBLE);
        // The cast requires giftBlastImage's background to be an AnimationDrawable. The animation
        // starts before the ad call.
        AnimationDrawable frameAnimation = (AnimationDrawable) activity.giftBlastImage.getBackground();
        frameAnimation.start();
        ContactRestore_Activity.showInterstitialIfLoaded(activity);
    }

}
