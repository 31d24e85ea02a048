/*
 * Sends every search query, whether typed or submitted, to the filter of the activity's contact
 * adapter, and does nothing while that adapter is still null. Both callbacks return true to tell
 * SearchView the event was handled.
 */
package app.contact.ui;

import android.support.v7.widget.SearchView;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.DeleteContactActivity;

public class DeleteContactSearchListener implements SearchView.OnQueryTextListener {
   public final DeleteContactActivity activity;

   public DeleteContactSearchListener(DeleteContactActivity activity) {
      this.activity = activity;
   }

   public boolean onQueryTextChange(String query) {
      if(DeleteContactActivity.getContactAdapter(this.activity) != null) {
         DeleteContactActivity.getContactAdapter(this.activity).getFilter().filter(query);
      }

      return true;
   }

   public boolean onQueryTextSubmit(String query) {
      if(DeleteContactActivity.getContactAdapter(this.activity) != null) {
         DeleteContactActivity.getContactAdapter(this.activity).getFilter().filter(query);
      }

      return true;
   }
}
