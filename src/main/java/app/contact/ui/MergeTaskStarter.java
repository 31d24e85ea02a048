package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MergeContacts;

public class MergeTaskStarter implements d.i.a.a.g {
    public final MergeContacts contacts;

    public MergeTaskStarter(MergeContacts contacts) {
        this.contacts = contacts;
    }

    @Override
    public void a() {
        // MergeTask is an inner class, so it needs the contacts instance. A fresh task is built
        // per call.
        contacts.new MergeTask().execute();
    }
}
