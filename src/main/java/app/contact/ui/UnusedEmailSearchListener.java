/*
 * Passes each search query, whether typed or submitted, to the filter of the activity's adapter,
 * and does nothing while getAdapter returns null. Both callbacks return true, which tells
 * SearchView the query was handled.
 */
package app.contact.ui;

import android.support.v7.widget.SearchView;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.UnusedEmail_Contact_Activity;

public class UnusedEmailSearchListener implements SearchView.OnQueryTextListener {
   public final UnusedEmail_Contact_Activity activity;

   public UnusedEmailSearchListener(UnusedEmail_Contact_Activity activity) {
      this.activity = activity;
   }

   public boolean onQueryTextChange(String query) {
      if(UnusedEmail_Contact_Activity.getAdapter(this.activity) != null) {
         UnusedEmail_Contact_Activity.getAdapter(this.activity).getFilter().filter(query);
      }

      return true;
   }

   public boolean onQueryTextSubmit(String query) {
      if(UnusedEmail_Contact_Activity.getAdapter(this.activity) != null) {
         UnusedEmail_Contact_Activity.getAdapter(this.activity).getFilter().filter(query);
      }

      return true;
   }
}
