/*
 * Supplies ListView rows for backup records held by this ArrayAdapter. It inflates each row
 * through the owning activity's layout inflater. The record at the requested position fills the
 * row's name, size, date and icon views.
 */
package app.contact.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.backup.model.BackupFileRecord;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ViewBackup_Activity;

import java.util.List;

/**
 * Rows for BackupFileRecord backups; iconResId is the icon's drawable resource id.
 */
public class BackupFileAdapter extends ArrayAdapter<BackupFileRecord> {
        /**
         * The activity is kept only to reach its layout inflater; the context argument goes to the
         * superclass.
         */
        public final ViewBackup_Activity activity;

        public BackupFileAdapter(ViewBackup_Activity activity,
                                 Context context, int resource, List<BackupFileRecord> objects) {
            super(context, resource, objects);
            this.activity = activity;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Each call inflates a new list_row with no parent, so a recycled convertView passed
            // in is replaced rather than reused.
            LayoutInflater inflater = activity.getLayoutInflater();
            convertView = inflater.inflate(R.layout.list_row, null);
            TextView sizeTxt = convertView.findViewById(R.id.txtSize);
            TextView dateTxt = convertView.findViewById(R.id.txtDate);
            ImageView image = convertView.findViewById(R.id.imgIcon);

            // getItem reads the list given to the constructor, so position must be within its
            // current size.
            BackupFileRecord item = getItem(position);
            ((TextView) convertView.findViewById(R.id.txtName)).setText(item.fileName);
            sizeTxt.setText(item.size);
            dateTxt.setText(item.date);
            image.setImageResource(item.iconResId);

            return convertView;

        }
    }
