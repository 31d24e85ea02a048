/*
 * Hides giftImage, shows giftBlastImage with its frame animation running, then calls
 * Remove_Contact_Activity.showGiftAd. Only RemoveGiftAdListener.onAdClosed brings giftImage back.
 */
package app.contact.ui;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Remove_Contact_Activity;

public class RemoveGiftClickListener implements View.OnClickListener {
    public final Remove_Contact_Activity activity;

    public RemoveGiftClickListener(Remove_Contact_Activity activity) {
        this.activity = activity;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // GONE rather than INVISIBLE, so the gift gives up its layout space until it is shown
        // again.
        activity.giftImage.setVisibility(View.GONE);
        activity.giftBlastImage.setVisibility(View.VISIBLE);
        // The cast requires giftBlastImage's background to be an AnimationDrawable. Otherwise
        // ClassCastException is thrown before the ad call.
        ((AnimationDrawable) activity.giftBlastImage.getBackground()).start();
        // Runs after the animation has started.
        Remove_Contact_Activity.showGiftAd(activity);
    }
}
