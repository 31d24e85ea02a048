/*
 * Hides giftImage, shows giftBlastImage with its frame animation running, then calls
 * MergeContacts.showGiftAd. Only MergeGiftAdListener.onAdClosed shows giftImage again.
 */
package app.contact.ui;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MergeContacts;

public class MergeGiftClickListener implements View.OnClickListener {
    public final MergeContacts contacts;

    public MergeGiftClickListener(MergeContacts contacts) {
        this.contacts = contacts;
    }

    @Override
    public void onClick(View v) {
        contacts.giftImage.setVisibility(View.GONE);
        contacts.giftBlastImage.setVisibility(View.VISIBLE);
        // The cast requires giftBlastImage's background to be an AnimationDrawable. Otherwise this
        // throws ClassCastException before the ad is shown.
        ((AnimationDrawable) contacts.giftBlastImage.getBackground()).start();
        MergeContacts.showGiftAd(contacts);
    }
}
