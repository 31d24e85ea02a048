/*
 * Lists contacts in a visible group that have no phone number, shown by their first non-null
 * email, and lets the user select and delete them. onCreate binds the footer taps through AQuery
 * and starts ContactLoadTask(true), whose onPostExecute calls setupList to build the adapter over
 * contacts. The listener classes from the ui package receive this activity and work through its
 * public fields and static helpers. allChecked, anyChecked and each AppEntry.selected form the
 * shared selection state. ContactDeleteTask deletes the selected rows, clears anyChecked and
 * starts ContactLoadTask(false), which refills the existing adapter instead of building a new one.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.SearchView;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.contact.ui.ContactRowAdapter;
import app.contact.ui.UnusedEmailCloseListener;
import app.contact.ui.UnusedEmailEmptyListener;
import app.contact.ui.UnusedEmailItemClickListener;
import app.contact.ui.UnusedEmailLoadTaskStarter;
import app.contact.ui.UnusedEmailNoOpListener;
import app.contact.ui.UnusedEmailDeleteStarter;
import app.contact.ui.UnusedEmailSearchListener;
import app.backup.model.AppInfoProvider;
import app.contact.model.AppEntry;

import android.support.v7.app.AppCompatActivity;

import com.androidquery.AQuery;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.Icon;

public class UnusedEmail_Contact_Activity extends AppCompatActivity implements AppInfoProvider {
    /**
     * Footer select-all box, fetched through clickBinder in onCreate; checkedClicked,
     * updateCheckedState and the delete task all write its checked state.
     */
    public CheckBox selectAllCheckBox;
    public TextView selectAllLabel;
    public TextView emptyText;
    public ListView contactList;
    /**
     * Replaced by ContactLoadTask.doInBackground on every load, then either handed to a new
     * adapter in setupList or copied into the existing one by addAll.
     */
    public ArrayList<AppEntry> contacts;
    public ArrayAdapter<AppEntry> adapter;

    /**
     * Toggled only by checkedClicked. doInBackground resets it to false, so setupList's call flips
     * it to true and a first load starts with every row selected.
     */
    public boolean allChecked;
    /**
     * Gate for deleteClicked. checkedClicked and updateCheckedState set it; it is cleared by
     * ContactDeleteTask.onPostExecute or through setAnyChecked.
     */
    public boolean anyChecked;

    /**
     * AQuery helper: id(...) retargets it, and later clicked or getView calls act on the view
     * chosen last.
     */
    public AQuery clickBinder;
    /**
     * Made visible only for loads started with showProgress true, and hidden at the end of every
     * load.
     */
    public LinearLayout progressLayout;

    /**
     * Assigned in onCreateOptionsMenu once the menu is inflated.
     */
    public SearchView searchView;

    public InterstitialAd interstitialAd;

    /**
     * Static accessor that lets the listener classes reach the adapter.
     */
    public static ArrayAdapter<AppEntry> getAdapter(UnusedEmail_Contact_Activity activity) {
        return activity.adapter;
    }

    public static void setAnyChecked(UnusedEmail_Contact_Activity activity, boolean value) {
        activity.anyChecked = value;
    }

    // Syncs the select-all checkbox and its label with the checked state of the list items, and
    // sets anyChecked when any item is checked.
    public static void updateCheckedState(UnusedEmail_Contact_Activity activity) {
        boolean hasChecked = false;
        boolean hasUnchecked = false;
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            if (activity.adapter.getItem(i).selected) {
                hasChecked = true;
                // Raised for every selected item, also one not shown at the moment.
                activity.anyChecked = true;
            } else {
                hasUnchecked = true;
            }
        }
        // Mixed selection, e.g. three rows with one selected: the box is unchecked and the label
        // offers select-all.
        if (hasChecked && hasUnchecked) {
            activity.selectAllCheckBox.setChecked(false);
            activity.selectAllLabel.setText(R.string.checkedunCheckedAll);
        } else if (hasChecked && !hasUnchecked) {
            // All rows selected: the box is checked and the label offers unselect-all.
            activity.selectAllCheckBox.setChecked(true);
            activity.selectAllLabel.setText(R.string.UncheckedunCheckedAll);
        } else if (!hasChecked && hasUnchecked) {
            activity.selectAllCheckBox.setChecked(false);
            activity.selectAllLabel.setText(R.string.checkedunCheckedAll);
        } else {
            // Reached only when the adapter has no rows; handled the same way as the mixed case.
            activity.selectAllCheckBox.setChecked(false);
            activity.selectAllLabel.setText(R.string.checkedunCheckedAll);
        }
        // allChecked keeps its value, so the next checkedClicked toggles from the field, not from
        // what the box shows; anyChecked is only raised, above.
        if (activity.adapter.getCount() == 0) {
            activity.selectAllCheckBox.setChecked(false);
        }
    }

    /**
     * Flips allChecked and applies the new value to every row, the box, the label and anyChecked,
     * so the next tap reverses it. The view argument is not read, which lets setupList call this
     * with null.
     */
    public void checkedClicked(View view) {

        allChecked = !allChecked;

        selectAllLabel.setText(allChecked ? R.string.UncheckedunCheckedAll : R.string.checkedunCheckedAll);

        for (int i = 0; i < adapter.getCount(); i++) {
            AppEntry entry = adapter.getItem(i);
            entry.selected = allChecked;
        }
        selectAllCheckBox.setChecked(allChecked);
        anyChecked = allChecked;
        // Makes the list redraw each row so the row checkboxes show the new selected values.
        adapter.notifyDataSetInvalidated();
    }

    /**
     * The confirmation opens only when anyChecked is set. The flag stays set when the answer is No;
     * the delete task clears it, so a later tap shows the select-item toast until something is
     * selected again.
     */
    public void deleteClicked(View view) {
        if (this.anyChecked) {
            FancyAlertDialog.Builder dialogBuilder = new FancyAlertDialog.Builder(UnusedEmail_Contact_Activity.this);
            dialogBuilder.setTitle(getResources().getString(R.string.delete_contact_title));
            dialogBuilder.setBackgroundColor(Color.parseColor("#0a46ee"));
            dialogBuilder.setMessage(getResources().getString(R.string.delete_contact_confirm_msg));
            dialogBuilder.setNegativeBtnText("No");
            dialogBuilder.setNegativeBtnBackground(Color.parseColor("#4aa904"));
            dialogBuilder.setPositiveBtnText("Yes");
            dialogBuilder.setPositiveBtnBackground(Color.parseColor("#f54343"));
            dialogBuilder.setAnimation(Animation.POP);
            dialogBuilder.isCancellable(true);
            dialogBuilder.setIcon(R.drawable.icon_delete, Icon.Visible);
            // Yes hands the activity to UnusedEmailDeleteStarter; No goes to
            // UnusedEmailNoOpListener, which leaves anyChecked as it is.
            dialogBuilder.OnPositiveClicked(new UnusedEmailDeleteStarter(this));
            dialogBuilder.OnNegativeClicked(new UnusedEmailNoOpListener(this));
            dialogBuilder.build();
        } else {

            // Shown in the centre of the screen when nothing is selected, so no dialog opens.
            Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.select_item), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }

    /**
     * Asks before reloading. Yes passes the activity to UnusedEmailLoadTaskStarter and No to
     * UnusedEmailEmptyListener, so nothing reloads until the user answers.
     */
    public void refreshedClicked(View view) {
        FancyAlertDialog.Builder dialogBuilder = new FancyAlertDialog.Builder(UnusedEmail_Contact_Activity.this);
        dialogBuilder.setTitle(getResources().getString(R.string.action_refresh));
        dialogBuilder.setBackgroundColor(Color.parseColor("#0a46ee"));
        dialogBuilder.setMessage(getResources().getString(R.string.refreshMsg));
        dialogBuilder.setNegativeBtnText("No");
        dialogBuilder.setNegativeBtnBackground(Color.parseColor("#4aa904"));
        dialogBuilder.setPositiveBtnText("Yes");
        dialogBuilder.setPositiveBtnBackground(Color.parseColor("#f54343"));
        dialogBuilder.setAnimation(Animation.POP);
        dialogBuilder.isCancellable(true);
        dialogBuilder.setIcon(android.R.drawable.ic_popup_sync, Icon.Visible);
        dialogBuilder.OnPositiveClicked(new UnusedEmailLoadTaskStarter(this));
        dialogBuilder.OnNegativeClicked(new UnusedEmailEmptyListener(this));
        dialogBuilder.build();
    }


    /**
     * Builds a new ContactRowAdapter over the current contacts list and attaches the row click
     * listener. It then calls checkedClicked(null), which toggles allChecked from the false that
     * doInBackground set, so every row ends up selected. Only loads with showProgress true reach
     * this method.
     */
    public final void setupList() {
        adapter = new ContactRowAdapter(this, getApplicationContext(), R.layout.contact_list_row, contacts);
        contactList.setAdapter(adapter);
        contactList.setOnItemClickListener(new UnusedEmailItemClickListener(this));
        checkedClicked(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_unused_email_contacts);

        // Loading starts here so the ad may be ready by the time onBackPressed checks isLoaded;
        // UnusedEmailCloseListener receives the activity.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Intrestial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new UnusedEmailCloseListener(this));

        getSupportActionBar().setTitle(R.string.unused_email);
        clickBinder = new AQuery(this);
        contacts = new ArrayList<>();
        progressLayout = findViewById(R.id.layout_progress);
        // clicked(this, name) binds the current view to the public method of that name taking one
        // View, so renaming refreshedClicked, deleteClicked or checkedClicked breaks the binding.
        clickBinder.id(R.id.layoutRefresh);
        clickBinder.clicked(this, "refreshedClicked");

        clickBinder.id(R.id.layoutDelete);
        clickBinder.clicked(this, "deleteClicked");

        clickBinder.id(R.id.layoutChecked);
        clickBinder.clicked(this, "checkedClicked");
        emptyText = findViewById(R.id.txtNoEntry);
        this.contactList = findViewById(R.id.conatctsList);

        // Each cast reads clickBinder.getView() straight after the matching id(id) call, so keep every pair
        // together and in this order.
        clickBinder.id(R.id.chkFooter);
        selectAllCheckBox = (CheckBox) clickBinder.getView();
        clickBinder.id(R.id.lblChecked);
        selectAllLabel = (TextView) clickBinder.getView();

        // Lets the list filter its rows by typed text.
        contactList.setTextFilterEnabled(true);
        // The first load shows the progress layout and builds the list through setupList.
        new ContactLoadTask(true).execute(new String[0]);
    }

    /**
     * showProgress chooses between a first load (progress layout, then setupList) and a refresh
     * (the existing adapter is refilled in place).
     */
    public class ContactLoadTask extends AsyncTask<String, Void, ArrayList<AppEntry>> {
        public boolean showProgress;

        public ContactLoadTask(boolean showProgress) {
            this.showProgress = showProgress;
        }

        @Override
        public void onPreExecute() {
            if (showProgress) {
                progressLayout.setVisibility(View.VISIBLE);
            }
        }


        /**
         * Keeps only contacts in a visible group with has_phone_number 0. Contact id 42 with
         * emails null then "a@x" gives one entry with title "a@x" and contactId "42".
         */
        public ArrayList<AppEntry> doInBackground(String... params) {
            // A new list: the one the adapter shows is refilled in onPostExecute, on the UI thread.
            contacts = new ArrayList<AppEntry>();
            // Reset here so that setupList's toggle in onPostExecute lands on true.
            allChecked = false;
            ArrayList<AppEntry> found = new ArrayList<>();
            ContentResolver contentResolver = getApplicationContext().getContentResolver();
            // Fetches only _id and has_phone_number for contacts whose in_visible_group is 1.
            Cursor contactCursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, new String[]{"_id", "has_phone_number"}, "in_visible_group = 1 ", null, null);
            if (contactCursor.getCount() > 0) {
                while (contactCursor.moveToNext()) {
                    String contactId = contactCursor.getString(contactCursor.getColumnIndex("_id"));
                    // Contacts that have a phone number are skipped without querying their emails.
                    if (Integer.parseInt(contactCursor.getString(contactCursor.getColumnIndex("has_phone_number"))) == 0) {
                        Cursor emailCursor = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, "contact_id = ".concat(contactId), null, null);
                        while (emailCursor.moveToNext()) {
                            String email = emailCursor.getString(emailCursor.getColumnIndex("data1"));
                            if (email != null) {
                                AppEntry contactInfo = new AppEntry();
                                contactInfo.title = email;
                                contactInfo.contactId = contactId;
                                found.add(contactInfo);
                                // Stops at the first non-null email, so each contact yields at
                                // most one entry.
                                break;
                            }
                        }
                        // Each email cursor is closed before moving to the next contact.
                        emailCursor.close();
                    }
                }
            }
            contactCursor.close();
            contacts = found;
            return contacts;
        }


        /**
         * The title shows the count in parentheses, e.g. five entries give the unused_email text
         * followed by " (5)"; an empty result shows the bare title.
         */
        public void onPostExecute(ArrayList<AppEntry> result) {
            if (result != null) {
                if (result.size() == 0) {
                    getSupportActionBar().setTitle(R.string.unused_email);
                } else {
                    getSupportActionBar().setTitle(getString(R.string.unused_email) + " (" + result.size() + ")");
                }
            }
            if (showProgress) {
                setupList();
            } else {
                // Refresh path: the adapter and row listener from setupList are kept and only
                // their content is swapped. checkedClicked is not called, so rows are not
                // bulk-selected and allChecked stays as doInBackground left it.
                adapter.clear();
                adapter.addAll(contacts);
                adapter.notifyDataSetChanged();
            }
            progressLayout.setVisibility(View.GONE);
            // The empty text is shown only when the load found no entries.
            if (result.size() == 0) {
                emptyText.setVisibility(View.VISIBLE);
            } else {
                emptyText.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back tries, in order: collapsing the search view, showing interstitialAd when its isLoaded()
        // check passes, then finishing. searchView is assigned only in onCreateOptionsMenu.
        if (!searchView.isIconified()) {
            // A query that is open is collapsed first, without leaving the screen.
            searchView.onActionViewCollapsed();
        } else if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    /**
     * Deletes the raw contacts of every selected entry, by AppEntry.contactId. The
     * dialog cannot be cancelled while it runs.
     */
    public class ContactDeleteTask extends AsyncTask<Void, Void, Void> {

        /**
         * Made non-cancellable in onPreExecute and dismissed in onPostExecute.
         */
        public ProgressDialog progressDialog;
        // Set when the delete batch fails, so onPostExecute says so.
        public boolean failed;

        public void onPreExecute() {
            progressDialog = new ProgressDialog(UnusedEmail_Contact_Activity.this);
            progressDialog.setTitle(R.string.please_wait);
            progressDialog.setMessage(getString(R.string.please_wait_contact_Delete));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        /**
         * Adds one RawContacts delete per selected row, matched by contact_id, and applies them
         * all in one batch. For example, rows 0 and 2 selected give two operations. Any exception,
         * including one from the batch, only sets failed.
         */
        public Void doInBackground(Void... params) {
            String contactId;
            try {
                ContentResolver contentResolver = getContentResolver();
                ArrayList<ContentProviderOperation> operationList = new ArrayList<>();
                ContentProviderOperation.Builder builder;
                AppEntry contact;
                for (int i = 0; i < adapter.getCount(); i++) {
                    contact = adapter.getItem(i);
                    if (contact.selected) {
                        contactId = contact.contactId;
                        builder = ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI);
                        builder.withSelection("contact_id = ?", new String[]{contactId});
                        operationList.add(builder.build());
                    }
                }

                contentResolver.applyBatch(ContactsContract.AUTHORITY, operationList);
                operationList.clear();
            } catch (Exception e) {
                failed = true;
            }
            return null;
        }


        /**
         * Reports the result, resets the selection state, then reloads with showProgress false so
         * the list refills in place. Any exception in these steps is swallowed.
         */
        public void onPostExecute(Void result) {
            try {
                Toast toast = Toast.makeText(getApplicationContext(), failed ? R.string.delete_failed : R.string.contact_delete_success, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                progressDialog.dismiss();
                selectAllCheckBox.setChecked(false);
                anyChecked = false;
                new ContactLoadTask(false).execute(new String[0]);
            } catch (Exception ignored) {
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The search item's action view must be the support SearchView, or this cast throws.
        searchView = (SearchView) menu.findItem(R.id.apps_menu_search).getActionView();
        searchView.findViewById(R.id.search_plate).setBackgroundResource(R.drawable.abc_textfield_search_default_mtrl_alpha);
        // The searchable info is taken from DeleteContactActivity's component, and query text goes
        // to UnusedEmailSearchListener.
        searchView.setSearchableInfo(searchManager
                .getSearchableInfo(new ComponentName(this, DeleteContactActivity.class)));
        searchView.setOnQueryTextListener(new UnusedEmailSearchListener(this));
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Holds a row's checkbox and name view; it has a no-argument constructor.
     */
    public static class ContactViewHolder {
        public CheckBox checkBox;
        public TextView nameText;

        public ContactViewHolder() {
        }
    }
}
