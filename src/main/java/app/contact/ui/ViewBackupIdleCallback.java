package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ViewBackup_Activity;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/**
 * OnClick() does nothing, and the activity argument is not kept.
 */
public class ViewBackupIdleCallback implements FancyAlertDialogListener {
                public ViewBackupIdleCallback(ViewBackup_Activity activity) {
                }


                @Override
                public void OnClick() {


                }
            }
