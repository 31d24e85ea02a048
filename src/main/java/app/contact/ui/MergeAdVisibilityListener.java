package app.contact.ui;

import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MergeContacts;

public class MergeAdVisibilityListener extends d.h.b.a.a.b_2 {

    public final MergeContacts contacts;

    public MergeAdVisibilityListener(MergeContacts contacts) {
        this.contacts = contacts;
    }

    @Override
    public void a(int errorCode) {}

    @Override
    public void d() {}

    @Override
    public void a() {
        // Makes the gift tappable again after MergeStartClickListener hid it, and loads the next
        // gift ad.
        contacts.giftImage.setVisibility(View.VISIBLE);
        MergeContacts.loadGiftAd(contacts);
    }

}
