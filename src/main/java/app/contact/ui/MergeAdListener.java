/*
 * Interstitial ad callbacks for MergeContacts. Load success and failure do nothing, so if no ad is
 * shown and closed, this listener never finishes the activity.
 */
package app.contact.ui;

import com.google.android.gms.ads.AdListener;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MergeContacts;

public class MergeAdListener extends AdListener {

    public final MergeContacts contacts;

    public MergeAdListener(MergeContacts contacts) {
        this.contacts = contacts;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {}

    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdClosed() {
        // onAdClosed() closes the merge screen by finishing MergeContacts.
        contacts.finish();
    }

}
