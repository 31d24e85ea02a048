package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MergeContacts;

/**
 * a() is empty, and the MergeContacts argument is not kept.
 */
public class MergeNoopActionListener implements d.i.a.a.g {
    public MergeNoopActionListener(MergeContacts contacts) {

    }

    @Override
    public void a() {

    }
}
