package app.contact.ui;

import android.view.View;
import android.widget.AdapterView;

import app.backup.model.BackupFileRecord;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ViewBackup_Activity;

/**
 * A long press asks whether to delete the backup record at that position.
 */
public class BackupItemLongClickListener implements AdapterView.OnItemLongClickListener {
        public final ViewBackup_Activity activity;

        public BackupItemLongClickListener(ViewBackup_Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> listView, View itemView, int position, long id) {
            BackupFileRecord item = activity.backupAdapter.getItem(position);
            activity.showDeleteConfirm(item);
            // Returning true consumes the long press, so no item click follows the dialog.
            return true;
        }
    }
