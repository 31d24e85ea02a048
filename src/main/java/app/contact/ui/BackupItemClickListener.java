/*
 * Handles a tap on a backup row. It looks up the record at that position in the activity's
 * backupAdapter and asks the activity to confirm a restore of it.
 */
package app.contact.ui;

import android.view.View;
import android.widget.AdapterView;

import app.backup.model.BackupFileRecord;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ViewBackup_Activity;

public class BackupItemClickListener implements AdapterView.OnItemClickListener {
        public final ViewBackup_Activity activity;

        public BackupItemClickListener(ViewBackup_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> listView, View itemView, int position, long id) {
            BackupFileRecord item = activity.backupAdapter.getItem(position);
            activity.showRestoreConfirm(item);
        }
    }
