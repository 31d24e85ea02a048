package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactBackup_Activity;

/**
 * a() does nothing, and the activity argument is not kept.
 */
public class ContactBackupNoopCallback implements d.i.a.a.g {
                public ContactBackupNoopCallback(ContactBackup_Activity activity) {
                }


                @Override
                public void a() {


                }
            }
