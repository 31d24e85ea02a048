/*
 * Builds the activity's list rows from AppEntry items, each with a title and a checkbox that
 * mirrors the entry's selected flag. A new row's child views are cached in a ContactViewHolder
 * stored as the view's tag, and recycled rows reuse it. Drawing a selected row sets the activity's
 * checked flag through setAnyChecked.
 */
package app.contact.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.contact.model.AppEntry;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.UnusedEmail_Contact_Activity;

import java.util.List;

public class ContactRowAdapter extends ArrayAdapter<AppEntry> {
    public final UnusedEmail_Contact_Activity activity;

    public ContactRowAdapter(UnusedEmail_Contact_Activity activity,
                             Context context, int resource, List<AppEntry> objects) {
        super(context, resource, objects);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        UnusedEmail_Contact_Activity.ContactViewHolder holder = null;


        // Only a freshly inflated view gets a new holder. A recycled view must already carry one
        // from an earlier call, because its tag is cast without a check.
        if (convertView == null) {

            try {
                holder = new UnusedEmail_Contact_Activity.ContactViewHolder();
                LayoutInflater inflater = activity.getLayoutInflater();
                convertView = inflater.inflate(R.layout.contact_list_row, null);
                holder.nameText = convertView.findViewById(R.id.txtNameOrEmail);
                holder.checkBox = convertView.findViewById(R.id.chkNumber);
                convertView.setTag(holder);
            } catch (Exception e) {

            }
        } else {
            holder = (UnusedEmail_Contact_Activity.ContactViewHolder) convertView.getTag();
        }

        AppEntry entry = getItem(position);

        holder.nameText.setText(entry.title);
        holder.checkBox.setChecked(entry.selected);

        // Only true is ever pushed here. UnusedEmailItemClickListener resets the flag to false
        // before invalidating, so the redraw sets it again for each selected row.
        if (entry.selected) {
            UnusedEmail_Contact_Activity.setAnyChecked(activity, true);
        }

        return convertView;
    }


}
