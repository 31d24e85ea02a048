package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactBackup_Activity;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/**
 * OnClick() does nothing, and the activity argument is not kept.
 */
public class ContactBackupNoopCallback implements FancyAlertDialogListener {
                public ContactBackupNoopCallback(ContactBackup_Activity activity) {
                }


                @Override
                public void OnClick() {


                }
            }
