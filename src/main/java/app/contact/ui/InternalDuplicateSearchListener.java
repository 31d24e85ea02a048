/*
 * Sends every search query to the filter of the activity's contact adapter, both on submit and on
 * each text change, so the list narrows as the user types.
 */
package app.contact.ui;

import android.support.v7.widget.SearchView;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.InternalDuplicate_Contact_Activity;

public class InternalDuplicateSearchListener implements SearchView.OnQueryTextListener {
                public final InternalDuplicate_Contact_Activity activity;

                public InternalDuplicateSearchListener(InternalDuplicate_Contact_Activity activity) {
                    this.activity = activity;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {

                    // The adapter may not exist yet. The null check skips filtering until
                    // getContactAdapter returns one.
                    if (InternalDuplicate_Contact_Activity.getContactAdapter(activity) != null)
                        InternalDuplicate_Contact_Activity.getContactAdapter(activity).getFilter().filter(query);

                    // Returning true tells the SearchView this listener handled the submit, so it
                    // runs no default action.
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String query) {

                    if (InternalDuplicate_Contact_Activity.getContactAdapter(activity) != null)
                        InternalDuplicate_Contact_Activity.getContactAdapter(activity).getFilter().filter(query);
                    return true;
                }
            }
