/*
 * A dialog listener whose click deletes the file at the record's path, and only when that succeeds
 * takes the record out of the activity's backupAdapter and redraws the list.
 */
package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ViewBackup_Activity;

import app.backup.model.BackupFileRecord;

import java.io.File;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/**
 * Deletes a backup file on confirmation.
 */
public class BackupDeleteCallback implements FancyAlertDialogListener {
        public final ViewBackup_Activity activity;
        public final BackupFileRecord item;

        public BackupDeleteCallback(ViewBackup_Activity activity, BackupFileRecord item) {
            this.activity = activity;
            this.item = item;
        }


        @Override
        public void OnClick() {

            try {
                File backupFile = new File(item.path);

                // If the file is missing or the delete fails, the row stays. Any exception in this
                // block is caught and ignored, so nothing is shown to the user.
                if (backupFile.exists() && backupFile.delete()) {
                    activity.backupAdapter.remove(item);
                    activity.backupAdapter.notifyDataSetChanged();
                }

            } catch (Exception e) {

            }
        }
    }
