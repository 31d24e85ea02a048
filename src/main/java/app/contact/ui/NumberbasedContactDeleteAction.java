/*
 * Dialog action that finds the chosen AppEntry through the parent.owner.activity's groupNames and
 * duplicateGroups, then deletes that contact's raw contacts in a batch. On success it removes the
 * entry from its group list, refreshes the adapter and shows contact_delete_success. Any
 * exception, including a bad group or child index, shows delete_failed and leaves the lists as
 * they were.
 */
package app.contact.ui;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.provider.ContactsContract;
import android.widget.Toast;

import app.contact.model.AppEntry;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;

import java.util.ArrayList;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

public class NumberbasedContactDeleteAction implements FancyAlertDialogListener {
   public final NumberbasedChildClickListener parent;
   /**
    * Indexes into groupNames, fixed when the action was built.
    */
   public final int groupIndex;
   /**
    * Indexes into that group's entry list, also fixed at construction.
    */
   public final int childIndex;

   public NumberbasedContactDeleteAction(NumberbasedChildClickListener parent, int groupIndex, int childIndex) {
      this.parent = parent;
      this.groupIndex = groupIndex;
      this.childIndex = childIndex;
   }

   /**
    * The entry is found by group name, then child index, when confirmed. The lists must not
    * reorder between the click and this call.
    */
   public void OnClick() {
      try {
         // A groupIndex out of range throws here. An unknown name gives null and a
         // NullPointerException on the next line, and both are caught below.
         ArrayList<AppEntry> entries = this.parent.owner.activity.duplicateGroups.get(this.parent.owner.activity.groupNames.get(this.groupIndex));
         AppEntry entry = entries.get(this.childIndex);
         ContentResolver resolver = this.parent.owner.activity.getContentResolver();
         ArrayList<ContentProviderOperation> operations = new ArrayList<>();
         // Deletes every raw contact that belongs to the chosen contact
         operations.add(ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI).withSelection("contact_id = ?", new String[]{entry.contactId}).build());
         // Any exception skips the local removal and shows the failure toast instead, so the list
         // keeps showing the entry.
         resolver.applyBatch(ContactsContract.AUTHORITY, operations);
         operations.clear();
         resolver.applyBatch(ContactsContract.AUTHORITY, operations);
         operations.clear();
         // Removed only after the batch returns, so the screen follows the provider.
         entries.remove(this.childIndex);
         this.parent.owner.activity.adapter.notifyDataSetChanged();
         Toast.makeText(this.parent.owner.activity.getApplicationContext(), R.string.contact_delete_success, Toast.LENGTH_SHORT).show();
      } catch (Exception e) {
         Toast.makeText(this.parent.owner.activity.getApplicationContext(), R.string.delete_failed, Toast.LENGTH_SHORT).show();
      }

   }
}
