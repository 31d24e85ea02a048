/*
 * Lists the device's contacts with a check box each and deletes the selected ones.
 * LoadContactsTask reads ContactsContract on a background thread into contacts, then on the UI
 * thread either binds a new adapter on the first load or refills the existing one on a refresh.
 * Selection is kept in each AppEntry's selected flag and in the activity's anySelected and
 * allSelected fields, which checkedClicked, updateCheckAllState and both tasks keep in step with
 * the footer check box and its label. Deleting needs a confirmation dialog and anySelected set;
 * DeleteContactsTask removes the selected contacts' raw contacts in batches and then starts a
 * refresh load.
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

import android.support.v7.app.AppCompatActivity;

import com.androidquery.AQuery;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;


import app.contact.ui.DeleteContactRefreshNoopCallback;
import app.contact.ui.DeleteContactItemClickListener;
import app.contact.ui.DeleteContactListAdapter;
import app.contact.ui.DeleteContactSearchListener;
import app.contact.ui.DeleteContactNoopCallback;
import app.contact.ui.DeleteContactTaskStarter;
import app.contact.ui.DeleteContactLoadTaskStarter;
import app.contact.model.AppEntry;

import java.util.ArrayList;

import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.Icon;

public class DeleteContactActivity extends AppCompatActivity {
    public CheckBox checkAll;
    public AQuery clickBinder;
    public ArrayList<AppEntry> contacts;
    public ArrayAdapter<AppEntry> contactAdapter;
    /**
     * Gates the delete dialog in deleteClicked. checkedClicked and updateCheckAllState set it, and
     * DeleteContactsTask clears it after deleting.
     */
    public boolean anySelected;
    /**
     * Last value applied by the footer toggle. checkedClicked flips it and writes it into every
     * entry, and each load resets it to false.
     */
    public boolean allSelected;
    public TextView emptyText;
    public LinearLayout progressLayout;
    public TextView checkLabel;

    public ListView contactList;

    public StartAppAd startAppAd = new StartAppAd(this);
    public SearchView searchView;

    @Override
    public void onBackPressed() {
        // searchView is assigned in onCreateOptionsMenu, so this relies on the menu having been
        // created. When isIconified() returns false, a back press only collapses the search view and the
        // screen stays open.
        if (this.searchView.isIconified()) {
            super.onBackPressed();
            this.startAppAd.onBackPressed();
            this.finish();
        } else {
            this.searchView.onActionViewCollapsed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_delete_contacts);
        StartAppSDK.init(this, this.getString(R.string.ApplicationID), false);
        StartAppAd.disableSplash();
        this.clickBinder = new AQuery(this);
        this.progressLayout = this.findViewById(R.id.layout_progress);
        // Each id(...) call picks a view, and the clicked(...) after it binds that view to the
        // public method named by the string. Keep these strings in step with the method names below.
        this.clickBinder.id(R.id.layoutRefresh);
        this.clickBinder.clicked(this, "refreshedClicked");
        this.emptyText = this.findViewById(R.id.txtNoEntry);
        this.clickBinder.id(R.id.layoutDelete);
        this.clickBinder.clicked(this, "deleteClicked");
        this.clickBinder.id(R.id.layoutChecked);
        this.clickBinder.clicked(this, "checkedClicked");
        contactList = this.findViewById(R.id.conatctsList);
        this.clickBinder.id(R.id.chkFooter);
        // getView() returns the view picked by the last id(...) call, so each cast below relies
        // on the id(...) just before it: the footer check box, then its label.
        this.checkAll = (CheckBox) this.clickBinder.getView();
        this.clickBinder.id(R.id.lblChecked);
        this.checkLabel = (TextView) this.clickBinder.getView();
        // Turns on the ListView's own type-to-filter behaviour; the search view's query listener
        // is attached separately in onCreateOptionsMenu.
        this.contactList.setTextFilterEnabled(true);
        (new LoadContactsTask(true)).execute(new String[0]);
    }

    /**
     * Bound by name in onCreate. It only builds the confirmation dialog: Yes goes to
     * DeleteContactLoadTaskStarter and No to DeleteContactRefreshNoopCallback, so no reload
     * happens in this method.
     */
    public void refreshedClicked(View view) {
        FancyAlertDialog.Builder builder = new FancyAlertDialog.Builder(this);
        builder.setTitle(this.getResources().getString(R.string.action_refresh));
        builder.setBackgroundColor(Color.parseColor("#0a46ee"));
        builder.setMessage(this.getResources().getString(R.string.refreshMsg));
        builder.setNegativeBtnText("No");
        builder.setNegativeBtnBackground(Color.parseColor("#4aa904"));
        builder.setPositiveBtnText("Yes");
        builder.setPositiveBtnBackground(Color.parseColor("#f54343"));
        builder.setAnimation(Animation.POP);
        builder.isCancellable(true);
        builder.setIcon(android.R.drawable.ic_popup_sync, Icon.Visible);
        builder.OnPositiveClicked(new DeleteContactLoadTaskStarter(this));
        builder.OnNegativeClicked(new DeleteContactRefreshNoopCallback(this));
        builder.build();
    }

    public void deleteClicked(View view) {
        // anySelected stays set when the answer is No; the delete task clears it.
        if (this.anySelected) {
            FancyAlertDialog.Builder builder = new FancyAlertDialog.Builder(this);
            builder.setTitle(this.getResources().getString(R.string.delete_contact_title));
            builder.setBackgroundColor(Color.parseColor("#0a46ee"));
            builder.setMessage(this.getResources().getString(R.string.delete_contact_confirm_msg));
            builder.setNegativeBtnText("No");
            builder.setNegativeBtnBackground(Color.parseColor("#4aa904"));
            builder.setPositiveBtnText("Yes");
            builder.setPositiveBtnBackground(Color.parseColor("#f54343"));
            builder.setAnimation(Animation.POP);
            builder.isCancellable(true);
            builder.setIcon(R.drawable.icon_delete, Icon.Visible);
            builder.OnPositiveClicked(new DeleteContactTaskStarter(this));
            builder.OnNegativeClicked(new DeleteContactNoopCallback(this));
            builder.build();
        } else {
            Toast toast = Toast.makeText(this.getApplicationContext(), this.getString(R.string.select_item), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Toggles between all and none selected. Example: with allSelected false and three entries,
     * one click marks all three selected, checks the footer box, shows the uncheck-all label and
     * sets anySelected; a second click reverses each step. The view argument is not read, so
     * bindAdapter can pass null.
     */
    public void checkedClicked(View view) {
        this.allSelected = !this.allSelected;
        this.checkLabel.setText(this.allSelected ? R.string.UncheckedunCheckedAll : R.string.checkedunCheckedAll);
        int counter = 0;

        while (counter < this.contactAdapter.getCount()) {
            this.contactAdapter.getItem(counter).selected = this.allSelected;
            ++counter;
        }

        this.checkAll.setChecked(this.allSelected);
        // anySelected follows the toggle, so clearing all entries also makes deleteClicked show
        // the select-item toast instead of the dialog.
        this.anySelected = this.allSelected;
        this.contactAdapter.notifyDataSetInvalidated();
    }

    public static ArrayAdapter<AppEntry> getContactAdapter(DeleteContactActivity activity) {
        return activity.contactAdapter;
    }

    public static void setAnySelected(DeleteContactActivity activity, boolean value) {
        activity.anySelected = value;
    }

    // Syncs the footer check box and its label with the selection state of the list items, and
    // sets anySelected when any item is selected.
    public static void updateCheckAllState(DeleteContactActivity activity) {
        // anySelected is only ever set in this method, never cleared, so it keeps its earlier
        // value when no entry is selected.
        boolean hasChecked = false;
        boolean hasUnchecked = false;
        for (int i = 0; i < activity.contactAdapter.getCount(); i++) {
            if (activity.contactAdapter.getItem(i).selected) {
                hasChecked = true;
                // Raised for every selected entry, also one not shown at the moment.
                activity.anySelected = true;
            } else {
                hasUnchecked = true;
            }
        }
        // Some entries are selected and some are not, for example [selected, unselected]: the box
        // stays unchecked and the label offers check-all.
        if (hasChecked && hasUnchecked) {
            activity.checkAll.setChecked(false);
            activity.checkLabel.setText(R.string.checkedunCheckedAll);
        } else if (hasChecked && !hasUnchecked) {
            activity.checkAll.setChecked(true);
            activity.checkLabel.setText(R.string.UncheckedunCheckedAll);
        } else if (!hasChecked && hasUnchecked) {
            activity.checkAll.setChecked(false);
            activity.checkLabel.setText(R.string.checkedunCheckedAll);
        } else {
            activity.checkAll.setChecked(false);
            activity.checkLabel.setText(R.string.checkedunCheckedAll);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.main, menu);
        try {
            SearchManager manager = (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);
            this.searchView = (SearchView) menu.findItem(R.id.apps_menu_search).getActionView();
            // Replaces the background of the query field's plate with the AppCompat search
            // text-field drawable.
            this.searchView.findViewById(R.id.search_plate).setBackgroundResource(R.drawable.abc_textfield_search_default_mtrl_alpha);
            // The searchable configuration is looked up for this activity's own component.
            this.searchView.setSearchableInfo(manager.getSearchableInfo(new ComponentName(this, DeleteContactActivity.class)));
            this.searchView.setOnQueryTextListener(new DeleteContactSearchListener(this));
        } catch (Exception e) {
            System.out.println("#############################");
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Runs only on the first load. onPostExecute sets allSelected to false just before calling it,
     * so checkedClicked(null) flips it to true: a freshly bound list starts with every entry
     * selected, the footer checked and anySelected set.
     */
    public final void bindAdapter() {
        contactAdapter = new DeleteContactListAdapter(this, this.getApplicationContext(), R.layout.contact_list_row, this.contacts);
        this.contactList.setAdapter(this.contactAdapter);
        this.contactList.setOnItemClickListener(new DeleteContactItemClickListener(this));
        this.checkedClicked(null);
    }

    public static class ContactViewHolder {
        public TextView nameLabel;
        public CheckBox checkBox;

        public ContactViewHolder() {
        }
    }

    /**
     * initialLoad decides in onPostExecute between creating the adapter and refilling the existing
     * one; onCreate starts the task with true and DeleteContactsTask with false.
     */
    public class LoadContactsTask extends AsyncTask<String, Void, ArrayList<AppEntry>> {
        public boolean initialLoad;

        public LoadContactsTask(boolean initialLoad) {
            this.initialLoad = initialLoad;
        }

        @Override
        public ArrayList<AppEntry> doInBackground(String... params) {
            // contacts is emptied first and replaced with the full list only after the whole
            // cursor has been read.
            DeleteContactActivity.this.contacts = new ArrayList<>();
            Context context = DeleteContactActivity.this.getApplicationContext();
            ArrayList<AppEntry> loaded = new ArrayList<>();
            ContentResolver resolver = context.getContentResolver();
            // Sorted by display name. Each entry keeps the contact _id and, as its title, the
            // display name.
            Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, "display_name ASC");
            // With no contacts, loaded stays empty, and onPostExecute then shows the empty-state
            // text.
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String contactId = cursor.getString(cursor.getColumnIndex("_id"));
                    String displayName = cursor.getString(cursor.getColumnIndex("display_name"));
                    AppEntry entry = new AppEntry();
                    entry.title = displayName;
                    entry.contactId = contactId;
                    loaded.add(entry);
                }
            }

            cursor.close();
            DeleteContactActivity.this.contacts = loaded;
            return DeleteContactActivity.this.contacts;
        }

        @Override
        public void onPostExecute(ArrayList<AppEntry> result) {
            // The title carries the count; for example 42 contacts give the remove_contact string
            // followed by " (42)".
            if (result != null) {
                if (result.size() == 0) {
                    DeleteContactActivity.this.getSupportActionBar().setTitle(R.string.remove_contact);
                    DeleteContactActivity.this.emptyText.setVisibility(View.VISIBLE);
                } else {
                    DeleteContactActivity.this.getSupportActionBar().setTitle(DeleteContactActivity.this.getString(R.string.remove_contact) + " (" + result.size() + ")");
                    DeleteContactActivity.this.emptyText.setVisibility(View.GONE);
                }
            }

            // The footer is reset on every load, before the adapter is bound or refilled.
            DeleteContactActivity.this.checkAll.setChecked(false);
            DeleteContactActivity.this.allSelected = false;
            DeleteContactActivity.this.checkLabel.setText(R.string.checkedunCheckedAll);
            if (this.initialLoad) {
                DeleteContactActivity.this.bindAdapter();
            } else {
                // A refresh keeps the same adapter and item-click listener and swaps only the
                // items.
                DeleteContactActivity.this.contactAdapter.clear();
                DeleteContactActivity.this.contactAdapter.addAll(DeleteContactActivity.this.contacts);
                DeleteContactActivity.this.contactAdapter.notifyDataSetChanged();
            }

            // Hides the progress layout that onPreExecute showed.
            DeleteContactActivity.this.progressLayout.setVisibility(View.GONE);
        }

        @Override
        public void onPreExecute() {
            DeleteContactActivity.this.progressLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a progress dialog, deletes every raw contact whose contact_id belongs to a selected
     * entry, reports the outcome in a toast and then reloads the list.
     */
    public class DeleteContactsTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;
        // Set when a delete batch fails, so onPostExecute says so.
        public boolean failed;

        public DeleteContactsTask(DeleteContactRefreshNoopCallback callback) {
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                ContentResolver resolver = DeleteContactActivity.this.getContentResolver();
                ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                int batchCount = 0;

                // Selection is read from the items the adapter currently holds.
                for (int i = 0; i < DeleteContactActivity.this.contactAdapter.getCount(); ++i) {
                    AppEntry entry = DeleteContactActivity.this.contactAdapter.getItem(i);
                    if (entry.selected) {
                        // Deleting by contact_id removes every raw contact joined into that
                        // contact, not just one of them.
                        operations.add(ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI).withSelection("contact_id = ?", new String[]{entry.contactId}).build());
                        ++batchCount;
                        // Operations are sent every 100. Example: 250 selected entries give two
                        // batches of 100 inside the loop and the last 50 in the applyBatch after
                        // it.
                        if (batchCount == 100) {
                            resolver.applyBatch(ContactsContract.AUTHORITY, operations);
                            operations.clear();
                            batchCount = 0;
                        }
                    }
                }

                // Sends the remainder. When the selected count is an exact multiple of 100, or
                // nothing was selected, this list is empty.
                resolver.applyBatch(ContactsContract.AUTHORITY, operations);
                operations.clear();
            } catch (Exception e) {
                failed = true;
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            try {
                Toast toast = Toast.makeText(DeleteContactActivity.this.getApplicationContext(), failed ? R.string.delete_failed : R.string.contact_delete_success, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                this.progressDialog.dismiss();
                // The selection flags are cleared before reloading, and the reload passes false so
                // the existing adapter is refilled rather than rebuilt.
                DeleteContactActivity.this.checkAll.setChecked(false);
                DeleteContactActivity.this.anySelected = false;
                new LoadContactsTask(false).execute(new String[0]);
            } catch (Exception e) {
            }

        }

        @Override
        public void onPreExecute() {
            // Built on the UI thread and dismissed in onPostExecute; setCancelable(false) stops a
            // back press from closing it while the deletes run.
            this.progressDialog = new ProgressDialog(DeleteContactActivity.this);
            this.progressDialog.setTitle(R.string.please_wait);
            this.progressDialog.setMessage(DeleteContactActivity.this.getString(R.string.please_wait_contact_Delete));
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }
    }
}
