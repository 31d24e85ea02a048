/*
 * Exercises three remove tools over a fixed set of contacts: the email-only list, the numbers
 * repeated across contacts and the delete-contacts list. @Before starts Host and writes five
 * contacts: two Ann share one number written two ways, Bob holds it again in plain digits,
 * lowercase ann has her own, and Cara has only an email. Each test builds a screen and lets the
 * looper load it, then acts through its views and Host.tap. It checks the provider through Host
 * and the list through rows().
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone;

import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.SearchView;
import android.widget.EditText;
import android.widget.ListView;

import app.contact.model.AppEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Contacts with only an email, numbers repeated across contacts, and deleting contacts. */
@RunWith(RobolectricTestRunner.class)
public class ListToolsTest {

    @Before
    public void contacts() {
        Host.start();
        Host.addContact("Ann", "555-123-4567", "ann@x.com");
        Host.addContact("Ann", "+1 (555) 123 4567", "ann2@x.com");
        Host.addContact("ann", "777-000-1111");
        Host.addContact("Bob", "5551234567", "222-333-4444");
        Host.addContact("Cara", "cara@x.com");
    }

    @Test
    public void emailOnlyListSearchRefreshDelete() {
        // Dan joins Cara as the only contacts without a phone number, so two rows show, both
        // selected.
        Host.addContact("Dan", "dan@y.com");
        UnusedEmail_Contact_Activity screen = Robolectric.buildActivity(UnusedEmail_Contact_Activity.class).setup().get();
        Host.run();
        ListView list = screen.findViewById(R.id.conatctsList);
        assertEquals(Arrays.asList("cara@x.com +", "dan@y.com +"), rows(list));

        search(screen.searchView, "dan");
        assertEquals(Arrays.asList("dan@y.com +"), rows(list));
        search(screen.searchView, "");

        // Eve is written after the list loaded, so she appears only once Refresh is confirmed.
        Host.addContact("Eve", "eve@z.com");
        screen.findViewById(R.id.layoutRefresh).performClick();
        Host.tap("Yes");
        assertEquals(Arrays.asList("cara@x.com +", "dan@y.com +", "eve@z.com +"), rows(list));

        // With every row selected, Delete removes Cara, Dan and Eve and leaves the four contacts
        // that have numbers.
        screen.findViewById(R.id.layoutDelete).performClick();
        Host.tap("Yes");
        assertEquals(Arrays.asList("Ann", "Ann", "Bob", "ann"), Host.names());
        assertEquals(Arrays.asList(), rows(list));
    }

    @Test
    public void repeatedNumberRemovedFromTheContactsRepeatingIt() {
        // Dan holds one number twice, written two ways: that repeats no other contact.
        Host.addContact("Dan", "555-000-1111", "+1 555 000 1111");
        InternalDuplicate_Contact_Activity screen = Robolectric.buildActivity(InternalDuplicate_Contact_Activity.class)
                .setup().get();
        Host.run();
        // Rows show the number's digits: '+1 (555) 123 4567' and '5551234567' are both listed as
        // 5551234567.
        ListView list = screen.findViewById(R.id.conatctsList);
        // The first Ann keeps the number; the later Ann and Bob repeat it.
        assertEquals(Arrays.asList("Ann 5551234567 +", "Bob 5551234567 +"), rows(list));

        // Deleting removes only the repeated numbers, never the contacts: all six names remain,
        // Bob keeps only his other number and Dan keeps both of his.
        screen.findViewById(R.id.layoutDelete).performClick();
        Host.tap("Yes");
        assertEquals(Arrays.asList("Ann", "Ann", "Bob", "Cara", "Dan", "ann"), Host.names());
        assertEquals(Arrays.asList("222-333-4444"), Host.values(Host.contactId("Bob"), Phone.CONTENT_ITEM_TYPE));
        assertEquals(2, Host.values(Host.contactId("Dan"), Phone.CONTENT_ITEM_TYPE).size());
        assertEquals(Arrays.asList(), rows(list));
    }

    @Test
    public void deleteContactsUntickedOneStays() {
        // Every row starts selected, shown by the trailing '+'.
        DeleteContactActivity screen = Robolectric.buildActivity(DeleteContactActivity.class).setup().get();
        Host.run();
        ListView list = screen.findViewById(R.id.conatctsList);
        assertEquals(Arrays.asList("Ann +", "Ann +", "Bob +", "Cara +", "ann +"), rows(list));

        list.performItemClick(null, 3, 3); // Cara, in display-name order
        Host.run();
        // With Cara unticked, Delete removes the four others, and Cara stays in the list, now
        // unselected.
        screen.findViewById(R.id.layoutDelete).performClick();
        Host.tap("Yes");
        assertEquals(Arrays.asList("Cara"), Host.names());
        assertEquals(Arrays.asList("Cara"), rows(list));

        // Nothing is selected any more, so Delete shows the select_item toast instead of asking.
        screen.findViewById(R.id.layoutDelete).performClick();
        assertEquals(screen.getString(R.string.select_item), ShadowToast.getTextOfLatestToast());
    }

    /** A reload that keeps the adapter lists the rows again. */
    @Test
    public void repeatedNumberReloadIntoTheShownList() {
        InternalDuplicate_Contact_Activity screen = Robolectric.buildActivity(InternalDuplicate_Contact_Activity.class)
                .setup().get();
        Host.run();
        // Runs the load again on the screen already shown; the rows come back once each, without
        // duplicates, and unselected.
        screen.new LoadContactsTask(false).execute();
        Host.run();
        assertEquals(Arrays.asList("Ann 5551234567", "Bob 5551234567"), rows(screen.findViewById(R.id.conatctsList)));
    }

    /** A row ticked and then scrolled out of sight still lets Delete ask, and goes. */
    @Test
    public void deleteContactsTickedRowOutOfSight() {
        // Adds Contact 10 to Contact 39, thirty more for 35 in all, enough that the last row lies
        // out of view while the first is shown.
        for (int i = 10; i < 40; i++) {
            Host.addContact("Contact " + i, "555-000-10" + i);
        }
        DeleteContactActivity screen = Robolectric.buildActivity(DeleteContactActivity.class).setup().get();
        Host.run();
        ListView list = screen.findViewById(R.id.conatctsList);
        screen.findViewById(R.id.layoutChecked).performClick(); // none selected
        int last = list.getAdapter().getCount() - 1; // "ann"
        // The last row is scrolled into view before its click, and the list is scrolled back so it
        // leaves view again before Delete.
        list.setSelection(last);
        Host.run();
        list.performItemClick(null, last, last);
        Host.run();
        list.setSelection(0);
        Host.run();
        // Position 0 is clicked twice, ticked and then unticked, so only 'ann' stays selected.
        list.performItemClick(null, 0, 0);
        Host.run();
        list.performItemClick(null, 0, 0);
        Host.run();
        screen.findViewById(R.id.layoutDelete).performClick();
        Host.tap("Yes");
        // Removing 'ann' from 35 leaves 34; sorted, they are Ann, Ann, Bob, Cara, then Contact 10
        // to Contact 39, so index 33 is Contact 39.
        assertEquals(34, Host.names().size());
        assertEquals("Contact 39", Host.names().get(33));
    }

    /** More than one batch of 100 deletes. */
    @Test
    public void deleteContactsInBatches() {
        // With the five from @Before there are 205 contacts, all selected by default, so deletion
        // spans more than two batches of 100.
        for (int i = 0; i < 200; i++) {
            Host.addContact("Contact " + i, "555-000-" + (1000 + i));
        }
        DeleteContactActivity screen = Robolectric.buildActivity(DeleteContactActivity.class).setup().get();
        Host.run();
        screen.findViewById(R.id.layoutDelete).performClick();
        Host.tap("Yes");
        assertEquals(Arrays.asList(), Host.names());
    }

    /** Rows as "title detail +", the "+" when selected; sorted when the app's order is unspecified. */
    private static List<String> rows(ListView list) {
        // Sorting keeps the check independent of the adapter's order; the detail is added only
        // when present and the '+' only for selected entries.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            AppEntry e = (AppEntry) list.getAdapter().getItem(i);
            out.add(e.title + (e.detail == null ? "" : " " + e.detail) + (e.selected ? " +" : ""));
        }
        Collections.sort(out);
        return out;
    }

    /** Types into the search field of the options menu's search view. */
    private static void search(SearchView searchView, String text) {
        ((EditText) searchView.findViewById(R.id.search_plate)).setText(text);
        // Runs the looper so the filtering set off by the text change has applied before the list
        // is read.
        Host.run();
    }
}
