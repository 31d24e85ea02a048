package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactBackup_Activity;

/**
 * Only a(int) is overridden, with an empty body. The activity argument is not kept.
 */
public class BackupNoopAdListener extends d.h.b.a.a.b_2 {

    public BackupNoopAdListener(ContactBackup_Activity contactBackup_activity) {}

    @Override
    public void a(int i) {

    }
}
