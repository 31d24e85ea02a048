/*
 * Handles a tap on an entry in the activity's adapter. It flips the entry's selected flag,
 * refreshes the checked state and redraws the list.
 */
package app.contact.ui;

import android.view.View;
import android.widget.AdapterView;

import app.contact.model.AppEntry;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.UnusedEmail_Contact_Activity;

public class UnusedEmailItemClickListener implements AdapterView.OnItemClickListener {
        public final UnusedEmail_Contact_Activity activity;

        public UnusedEmailItemClickListener(UnusedEmail_Contact_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> listView, View itemView, int position, long id) {
            AppEntry entry = UnusedEmail_Contact_Activity.getAdapter(activity).getItem(position);
            entry.selected = !entry.selected;
            // The flag is cleared before the redraw. ContactRowAdapter sets it back to true for
            // each selected row it draws.
            UnusedEmail_Contact_Activity.setAnyChecked(activity, false);
            UnusedEmail_Contact_Activity.updateCheckedState(activity);
            UnusedEmail_Contact_Activity.getAdapter(activity).notifyDataSetInvalidated();
        }
    }
