/*
 * AdListener for MergeContacts' gift ad that ignores load success and failure and only reacts when
 * the ad is closed.
 */
package app.contact.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MergeContacts;

public class MergeGiftAdListener extends AdListener {

    public final MergeContacts contacts;

    public MergeGiftAdListener(MergeContacts contacts) {
        this.contacts = contacts;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {}

    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdClosed() {
        // Makes the gift tappable again after MergeGiftClickListener hid it, and loads the next
        // gift ad.
        contacts.giftImage.setVisibility(View.VISIBLE);
        MergeContacts.loadGiftAd(contacts);
    }

}
