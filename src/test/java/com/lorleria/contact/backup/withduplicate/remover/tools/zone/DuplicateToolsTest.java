/*
 * Robolectric tests of the duplicate screens: duplicates by name, duplicates by number, and
 * merging contacts that share a name. The @Before method seeds five contacts through Host and
 * keeps three ids, so the expected groups can be written as sorted id lists. Each screen is built
 * and then Host.run is called before its adapter is read; groups turns the adapter into "label:
 * ids" lines, and tapChildAndYes deletes through a row and a confirmation.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone;

import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import app.backup.model.NamedItem;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Duplicates by name, by number, and merging same-name contacts. */
@RunWith(RobolectricTestRunner.class)
public class DuplicateToolsTest {

    /**
     * Ids of the contacts that expected groups and deletions refer to.
     */
    private long ann1, ann2, bob;

    @Before
    public void contacts() {
        Host.start();
        // Ann's two numbers are one number written two ways; "ann" has the same name in other case
        // and another number; Bob's second value is a number; Cara has an email only.
        ann1 = Host.addContact("Ann", "555-123-4567", "ann@x.com");
        ann2 = Host.addContact("Ann", "+1 (555) 123 4567", "ann2@x.com");
        Host.addContact("ann", "777-000-1111");
        bob = Host.addContact("Bob", "5551234567", "222-333-4444");
        Host.addContact("Cara", "cara@x.com");
    }

    @Test
    public void byNameTapAndYesDeletesThatContact() {
        ExpandableListView list = Robolectric.buildActivity(Duplicate_Namebased_Activity.class).setup().get()
                .findViewById(R.id.lvExp);
        Host.run();
        // "ann" differs in case and is no duplicate; both "Ann" are listed.
        assertEquals(Arrays.asList("Ann: " + ann1 + " " + ann2), groups(list.getExpandableListAdapter()));
        // Which Ann sits at child 1 depends on the adapter, so the id is read from that row, not
        // assumed.
        long tapped = tapChildAndYes(list, 0, 1);
        assertEquals(Arrays.asList("Ann", "Bob", "Cara", "ann"), Host.names());
        assertEquals(Arrays.asList(), Host.values(tapped, Phone.CONTENT_ITEM_TYPE));
        // Only the tapped Ann loses her number; the other keeps hers.
        assertEquals(1, Host.values(tapped == ann1 ? ann2 : ann1, Phone.CONTENT_ITEM_TYPE).size());
    }

    @Test
    public void byNumberTapAndYesDeletesThatContact() {
        ExpandableListView list = Robolectric.buildActivity(Duplicate_Numberbased_Activity.class).setup().get()
                .findViewById(R.id.lvExp);
        Host.run();
        // One number written three ways, on three contacts; Bob's other number is no group.
        assertEquals(Arrays.asList("5551234567: " + ann1 + " " + ann2 + " " + bob), groups(list.getExpandableListAdapter()));
        // Bob's position in the group is not fixed, so his row is found by its id.
        int bobRow = 0;
        while (!((AppEntry) list.getExpandableListAdapter().getChild(0, bobRow)).contactId.equals(String.valueOf(bob))) {
            bobRow++;
        }
        tapChildAndYes(list, 0, bobRow);
        assertEquals(Arrays.asList("Ann", "Ann", "Cara", "ann"), Host.names());
    }

    /** Name groups: exact spelling, every contact of a name, each number of a contact once, none without a number. */
    @Test
    public void nameGroupRules() {
        // dan1 carries one number twice in different forms and must still appear once; "dan"
        // differs in case, and the Eves have no number, so only Ann and Dan form groups.
        long dan1 = Host.addContact("Dan", "555-000-1111", "+1 555 000 1111");
        long dan2 = Host.addContact("Dan", "555-000-2222");
        long dan3 = Host.addContact("Dan", "555-000-3333");
        Host.addContact("dan", "555-000-4444");
        Host.addContact("Eve", "eve@x.com");
        Host.addContact("Eve", "eve@y.com");
        ExpandableListView list = Robolectric.buildActivity(Duplicate_Namebased_Activity.class).setup().get()
                .findViewById(R.id.lvExp);
        Host.run();
        List<String> groups = groups(list.getExpandableListAdapter());
        assertEquals(2, groups.size());
        assertTrue(groups.toString(), groups.contains("Dan: " + dan1 + " " + dan2 + " " + dan3));
    }

    @Test
    public void mergeKeepsOneAnnWithEveryDistinctValue() {
        // The same note on both Anns must come out once on the merged contact.
        Host.addData(ann1, Note.CONTENT_ITEM_TYPE, "met at work", 0);
        Host.addData(ann2, Note.CONTENT_ITEM_TYPE, "met at work", 0);
        MergeContacts screen = Robolectric.buildActivity(MergeContacts.class).setup().get();
        Host.run();
        screen.findViewById(R.id.btnMerge).performClick();
        // Pressing merge with nothing ticked only shows please_select1.
        assertEquals(screen.getString(R.string.please_select1), ShadowToast.getTextOfLatestToast());

        ExpandableListView list = screen.findViewById(R.id.lvExp);
        // Merge groups ignore case, so the two Anns and "ann" form the only group; the three Dans
        // of other tests are absent here.
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Ann", list.getExpandableListAdapter().getGroup(0).toString());
        // Ticks the checkbox on the first visible row, which is the Ann group.
        list.getChildAt(0).findViewById(R.id.chkNumber).performClick();
        screen.findViewById(R.id.btnMerge).performClick();
        Host.tap("Yes");

        assertEquals(Arrays.asList("Ann", "Bob", "Cara"), Host.names());
        long merged = Host.contactId("Ann");
        List<String> phones = Host.values(merged, Phone.CONTENT_ITEM_TYPE);
        // 555-123-4567 and +1 (555) 123 4567 collapse into one number and "ann"'s 777-000-1111 is
        // added, giving 2.
        assertEquals(2, phones.size());
        assertTrue(phones.toString(), phones.contains("777-000-1111"));
        assertEquals(Arrays.asList("ann2@x.com", "ann@x.com"), Host.values(merged, Email.CONTENT_ITEM_TYPE));
        assertEquals(Arrays.asList("met at work"), Host.values(merged, Note.CONTENT_ITEM_TYPE));
    }

    /** A contact with no name at all is in no merge group. */
    @Test
    public void mergeScanPassesOverContactWithoutName() {
        // A contact with no display name; the merge scan still finds only the Ann group.
        Host.addContact(null);
        MergeContacts screen = Robolectric.buildActivity(MergeContacts.class).setup().get();
        Host.run();
        ExpandableListAdapter adapter = ((ExpandableListView) screen.findViewById(R.id.lvExp)).getExpandableListAdapter();
        assertEquals(1, adapter.getGroupCount());
        assertEquals("Ann", adapter.getGroup(0).toString());
    }

    /** A group row reused for another group leaves the first group ticked. */
    @Test
    public void mergeRowReusedForAnotherGroup() {
        Host.addContact("Dan", "555-000-1111");
        Host.addContact("Dan", "555-000-2222");
        MergeContacts screen = Robolectric.buildActivity(MergeContacts.class).setup().get();
        Host.run();
        ExpandableListView list = screen.findViewById(R.id.lvExp);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // The row of group 0 is ticked and then passed as convertView for group 1, to check that
        // the ticked state belongs to the item and not to the reused view.
        View row = adapter.getGroupView(0, false, null, list);
        row.findViewById(R.id.chkNumber).performClick();
        adapter.getGroupView(1, false, row, list);
        assertTrue(((NamedItem) adapter.getGroup(0)).enabled);
        assertFalse(((NamedItem) adapter.getGroup(1)).enabled);
    }

    /**
     * Each group becomes "label: id id ...", with ids parsed from the child rows and sorted.
     */
    private static List<String> groups(ExpandableListAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            List<Long> ids = new ArrayList<>();
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                ids.add(Long.parseLong(((AppEntry) adapter.getChild(g, c)).contactId));
            }
            Collections.sort(ids);
            StringBuilder line = new StringBuilder(adapter.getGroup(g) + ":");
            for (long id : ids) {
                line.append(" ").append(id);
            }
            out.add(line.toString());
        }
        return out;
    }

    /** Taps a child row, answers Yes; returns the contact id the row stood for. */
    private static long tapChildAndYes(ExpandableListView list, int group, int child) {
        // The id is read before the tap, since after deletion the row may be gone.
        long id = Long.parseLong(((AppEntry) list.getExpandableListAdapter().getChild(group, child)).contactId);
        // The group must be expanded, and the list updated, before its child has a flat position
        // to click.
        list.expandGroup(group);
        Host.run();
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), child);
        Host.tap("Yes");
        return id;
    }
}
