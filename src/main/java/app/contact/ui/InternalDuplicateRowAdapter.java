/*
 * When no recycled view is given, it inflates internal_contact_list_row through the activity's
 * inflater. The name, number and checkbox views are cached in a ViewHolder set as the view's tag,
 * and a recycled view reuses that holder. Each call then fills the holder from the AppEntry at
 * position.
 */
package app.contact.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.contact.model.AppEntry;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.InternalDuplicate_Contact_Activity;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;

import java.util.List;

/**
 * Rows for the internal-duplicate screen. Each row shows an AppEntry's title, its detail and a
 * selection checkbox.
 */
public class InternalDuplicateRowAdapter extends ArrayAdapter<AppEntry> {
    public final InternalDuplicate_Contact_Activity activity;

    public InternalDuplicateRowAdapter(InternalDuplicate_Contact_Activity activity, Context context, int resource, List<AppEntry> objects) {
        super(context, resource, objects);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        InternalDuplicate_Contact_Activity.ViewHolder holder = null;

        // A null convertView means a new view and holder. Otherwise the tag must hold a ViewHolder
        // from an earlier call, since it is cast unchecked.
        if (convertView == null) {

            try {
                holder = new InternalDuplicate_Contact_Activity.ViewHolder();
                LayoutInflater inflater = activity.getLayoutInflater();
                convertView = inflater.inflate(R.layout.internal_contact_list_row, null);
                holder.nameText = convertView.findViewById(R.id.txtNameOrEmail);
                holder.numberText = convertView.findViewById(R.id.txtNumber);
                holder.checkBox = convertView.findViewById(R.id.chkNumber);
                convertView.setTag(holder);
            } catch (Exception e) {

            }
        } else {
            holder = (InternalDuplicate_Contact_Activity.ViewHolder) convertView.getTag();
        }

        AppEntry entry = getItem(position);

        holder.nameText.setText(entry.title);
        holder.numberText.setText(entry.detail);
        // The checkbox only reflects entry.selected. Flipping it is left to
        // InternalDuplicateItemClickListener, which toggles the flag and invalidates this adapter.
        holder.checkBox.setChecked(entry.selected);

        // Only a selected entry touches the flag, and it always sets it true. A list with nothing
        // selected leaves it as the click listener set it.
        if (entry.selected) {
            InternalDuplicate_Contact_Activity.setHasSelection(activity, true);
        }

        return convertView;
    }

}
