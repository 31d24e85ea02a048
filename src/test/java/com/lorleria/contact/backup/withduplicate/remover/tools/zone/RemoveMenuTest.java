/*
 * Builds the remove-tools menu after Host.start and checks each of its six rows against the
 * topHeading and topHeadingDesc string arrays, then clicks the row and takes the started activity.
 * The screens array must follow the adapter's positions, since row i is matched to screens[i].
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The remove-tools menu: six rows, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class RemoveMenuTest {

    @Test
    public void listsSixToolsEachOpeningItsScreen() {
        Host.start();
        Remove_Contact_Activity menu = Robolectric.buildActivity(Remove_Contact_Activity.class).setup().get();
        Host.run();
        ListView list = menu.findViewById(R.id.listRemoveContact);
        ListAdapter adapter = list.getAdapter();
        String[] headings = menu.getResources().getStringArray(R.array.topHeading);
        String[] descriptions = menu.getResources().getStringArray(R.array.topHeadingDesc);
        Class<?>[] screens = {Duplicate_Namebased_Activity.class, Duplicate_Numberbased_Activity.class,
                MergeContacts.class, UnusedEmail_Contact_Activity.class, InternalDuplicate_Contact_Activity.class,
                DeleteContactActivity.class};
        assertEquals(6, adapter.getCount());
        for (int i = 0; i < screens.length; i++) {
            // getView with no recycled view inflates a fresh row for position i, so its texts can
            // be read without a layout pass.
            View row = adapter.getView(i, null, list);
            assertEquals(headings[i], ((TextView) row.findViewById(R.id.txtName)).getText().toString());
            assertEquals(descriptions[i], ((TextView) row.findViewById(R.id.txtDisc)).getText().toString());
            list.performItemClick(row, i, i);
            // Host.next takes the queued start, checks its class and builds that screen;
            // asSubclass fits the Class<?> entry to the Activity bound.
            Host.next(menu, screens[i].asSubclass(Activity.class));
        }
    }
}
