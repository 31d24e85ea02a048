package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactBackup_Activity;

/**
 * Empty a() and an unused constructor argument.
 */
public class BackupEmptyCallback implements d.i.a.a.g {
    public BackupEmptyCallback(ContactBackup_Activity contactBackup_Activity) {

    }

    @Override
    public void a() {

    }
}
