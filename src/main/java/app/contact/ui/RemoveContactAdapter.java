/*
 * Builds the rows of the remove-contacts menu list. Each row inflates remove_contact_row and fills
 * its name and description from the topHeading and topHeadingDesc string arrays at the same
 * position. The objects array passed in therefore only sets the row count.
 */
package app.contact.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Remove_Contact_Activity;

public class RemoveContactAdapter extends ArrayAdapter<String> {
    public final Remove_Contact_Activity activity;

    public RemoveContactAdapter(Remove_Contact_Activity activity, Context context, int resource, String[] objects) {
        super(context, resource, objects);
        this.activity = activity;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        View row;
        // A fresh row is inflated on every call; convertView is not reused.
        row = activity.getLayoutInflater().inflate(R.layout.remove_contact_row, null);
        TextView nameText = row.findViewById(R.id.txtName);
        TextView descText = row.findViewById(R.id.txtDisc);

        // Both string arrays need at least as many entries as objects; otherwise indexing by
        // position throws ArrayIndexOutOfBoundsException.
        nameText.setText(activity.getResources().getStringArray(R.array.topHeading)[position]);

        descText.setText(activity.getResources().getStringArray(R.array.topHeadingDesc)[position]);

        return row;
    }
}
