/*
 * Handles a tap on an entry in the activity's contact adapter. It flips the entry's selected flag,
 * updates the selection state and redraws the list.
 */
package app.contact.ui;

import android.view.View;
import android.widget.AdapterView;

import app.contact.model.AppEntry;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.InternalDuplicate_Contact_Activity;

public class InternalDuplicateItemClickListener implements AdapterView.OnItemClickListener {
        public final InternalDuplicate_Contact_Activity activity;

        public InternalDuplicateItemClickListener(InternalDuplicate_Contact_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> listView, View itemView, int position, long id) {


            AppEntry entry = InternalDuplicate_Contact_Activity.getContactAdapter(activity).getItem(position);
            entry.selected = !entry.selected;
            // The flag is cleared before the redraw. InternalDuplicateRowAdapter sets it back to
            // true for each selected row it draws.
            InternalDuplicate_Contact_Activity.setHasSelection(activity, false);

            InternalDuplicate_Contact_Activity.updateSelectAllState(activity);
            // Invalidating makes getView run again with the flipped flag, so the checkbox follows
            // entry.selected.
            InternalDuplicate_Contact_Activity.getContactAdapter(activity).notifyDataSetInvalidated();
        }
    }
