package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactBackup_Activity;

/**
 * a() does nothing, and the activity argument is not kept.
 */
public class ContactBackupIdleCallback implements d.i.a.a.g {
                public ContactBackupIdleCallback(ContactBackup_Activity activity) {
                }


                @Override
                public void a() {


                }
            }
