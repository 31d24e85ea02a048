package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MergeContacts;

public class MergeAdListener extends d.h.b.a.a.b_2 {

    public final MergeContacts contacts;

    public MergeAdListener(MergeContacts contacts) {
        this.contacts = contacts;
    }

    @Override
    public void a(int errorCode) {}

    @Override
    public void d() {}

    @Override
    public void a() {
        // a() closes the merge screen by finishing MergeContacts.
        contacts.finish();
    }

}
