package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactBackup_Activity;

/**
 * a() does nothing and the activity argument is discarded.
 */
public class BackupEmptyActionListener implements d.i.a.a.g {
    public BackupEmptyActionListener(ContactBackup_Activity activity) {
    }

    @Override
    public void a() {
    }
}
