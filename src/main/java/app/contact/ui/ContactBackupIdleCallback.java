package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactBackup_Activity;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/**
 * OnClick() does nothing, and the activity argument is not kept.
 */
public class ContactBackupIdleCallback implements FancyAlertDialogListener {
                public ContactBackupIdleCallback(ContactBackup_Activity activity) {
                }


                @Override
                public void OnClick() {


                }
            }
