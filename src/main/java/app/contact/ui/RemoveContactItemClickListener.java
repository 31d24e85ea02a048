/*
 * Maps taps on the remove-contacts menu list to the activity's static screen launchers by row
 * position, 0 through 5: name-based duplicates, number-based duplicates, merge, unused email,
 * internal duplicates and delete contacts.
 */
package app.contact.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Remove_Contact_Activity;

public class RemoveContactItemClickListener implements AdapterView.OnItemClickListener {
    public final Remove_Contact_Activity activity;

    public RemoveContactItemClickListener(Remove_Contact_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions must follow the row order of the list's adapter. Any position outside 0 to 5
        // matches no case and does nothing.
        switch (position) {
            case 0:
                Remove_Contact_Activity.showDuplicateNameBased(activity);
                break;
            case 1:
                Remove_Contact_Activity.showDuplicateNumberBased(activity);
                break;
            case 2:
                Remove_Contact_Activity.showMergeContacts(activity);
                break;
            case 3:
                Remove_Contact_Activity.showUnusedEmail(activity);
                break;
            case 4:
                Remove_Contact_Activity.showInternalDuplicate(activity);
                break;
            case 5:
                Remove_Contact_Activity.showDeleteContacts(activity);
                break;
        }
    }
}
