package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactBackup_Activity;

/**
 * a() has an empty body, and the constructor argument is never stored.
 */
public class BackupNoopAction extends d.h.b.a.a.j.a_2 {
    @Override public void a() {}

    public BackupNoopAction(ContactBackup_Activity contactBackup_activity) {

    }
}
