/*
 * Finds contacts whose display names match when case is ignored and lets the user merge each
 * selected group into one contact. ScanDuplicatesTask reads the contacts provider off the UI
 * thread and fills two shared collections: duplicateGroups maps each group to its contacts, and
 * groups holds the group keys. MergeGroupAdapter shows them in an expandable list. The merge
 * button needs at least one enabled group and a confirmation dialog. MergeTask gathers each
 * enabled group's data, saves the merged contacts, deletes the originals in one batch and removes
 * merged groups from groups as it goes. Back shows an interstitial when one is ready, and an
 * animated gift image is tied to a second ad.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.RawContacts;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.common.helpers.AppHelpers;

import app.contact.model.AppEntry;
import app.contact.model.ContactBundle;
import app.backup.model.AppInfoProvider;
import app.backup.model.LabelValue;
import app.backup.model.NamedItem;
import app.contact.ui.MergeGroupAdapter;
import app.contact.ui.MergeAdListener;
import app.contact.ui.MergeGiftAdListener;
import app.contact.ui.MergeNoopActionListener;
import app.contact.ui.MergeRefreshRunnable;
import app.contact.ui.MergeGiftClickListener;
import app.contact.ui.MergeTaskStarter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.Icon;

/**
 * Lists contacts that share a display name.
 * This activity merges the duplicates, if any.
 */
public class MergeContacts extends Activity implements AppInfoProvider, View.OnClickListener {

    /**
     * onClick compares the clicked view's id against this button's id.
     */
    public Button mergeButton;
    public ExpandableListView contactList;
    public MergeGroupAdapter groupAdapter;
    /**
     * Maps each duplicate group key to all contacts sharing that name; the whole map is replaced
     * at the end of a scan.
     */
    public HashMap<NamedItem, ArrayList<AppEntry>> duplicateGroups;
    /**
     * Group keys in HashMap iteration order, so not alphabetical; MergeTask removes merged entries
     * from this same list that the adapter reads.
     */
    public ArrayList<NamedItem> groups;
    /**
     * Shown during a scan started with showProgress true, and hidden once the adapter is set.
     */
    public LinearLayout progressLayout;
    /**
     * Made visible only when a scan finds no duplicates.
     */
    public TextView emptyText;

    /**
     * Back-press ad, loaded once in onCreate.
     */
    public InterstitialAd interstitialAd;
    public ImageView giftImage, giftBlastImage;
    /**
     * Second interstitial behind the gift image; loadGiftAd requests a new one.
     */
    public InterstitialAd giftAd;

    /**
     * When the ad is shown, this method does not finish the activity; only an unloaded ad leads
     * straight to finish.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd.isLoaded())
            interstitialAd.show();
        else
            finish();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_merge_contacts);

        // Both ads start loading at creation, so they may be ready by the time back or the gift is
        // pressed.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Intrestial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new MergeAdListener(this));

        giftAd = new InterstitialAd(this);
        giftAd.setAdUnitId(getString(R.string.GiftIntrestial));
        giftAd.loadAd(new AdRequest.Builder().build());
        giftAd.setAdListener(new MergeGiftAdListener(this));

        giftImage = findViewById(R.id.img_gift);
        giftBlastImage = findViewById(R.id.img_gift_blast);
        // The layout must give img_gift an AnimationDrawable background; the cast just after this
        // starts that animation and throws on any other drawable.
        giftImage.setVisibility(View.VISIBLE);

        ((AnimationDrawable) giftImage.getBackground()).start();

        // MergeGiftClickListener receives the activity and can reach the gift ad through
        // showGiftAd and loadGiftAd.
        giftImage.setOnClickListener(new MergeGiftClickListener(this));

        this.mergeButton = this.findViewById(R.id.btnMerge);
        this.mergeButton.setOnClickListener(this);

        // Both collections exist before the scan task starts, because it fills them on a
        // background thread.
        this.groups = new ArrayList<NamedItem>();
        this.duplicateGroups = new HashMap<NamedItem, ArrayList<AppEntry>>();

        this.contactList = this.findViewById(R.id.lvExp);
        this.emptyText = this.findViewById(R.id.txtNoEntry);

        this.progressLayout = this.findViewById(R.id.layout_progress);

        // Passing true shows progressLayout during this first scan.
        new ScanDuplicatesTask(true).execute();
    }

    @Override
    public void onClick(View view) {
        // Merging needs a non-empty adapter and at least one enabled group. If no group is
        // enabled, a centred toast is shown instead; an empty adapter makes the click do nothing.
        if (view.getId() == this.mergeButton.getId()) {
            int count = groupAdapter != null ? groupAdapter.groups.size() : 0;
            if (count != 0) {
                boolean anyEnabled = false;
                if (groupAdapter != null) {
                    if (groupAdapter.groups != null && groupAdapter.groups.size() > 0) {
                        int limit = groupAdapter.groups.size();
                        for (int i = 0; i < limit; i++) {
                            NamedItem group = groupAdapter.groups.get(i);
                            if (group.enabled) {
                                anyEnabled = true;
                                break;
                            }
                        }
                    }
                }

                if (anyEnabled) {
                    // Yes goes to MergeTaskStarter and No to MergeNoopActionListener; the user can
                    // also cancel the dialog.
                    FancyAlertDialog.Builder builder = new FancyAlertDialog.Builder(MergeContacts.this);
                    builder.setTitle(getResources().getString(R.string.merge_contacts));
                    builder.setBackgroundColor(Color.parseColor("#0a46ee"));
                    builder.setMessage(getResources().getString(R.string.mergeMsg));
                    builder.setNegativeBtnText("No");
                    builder.setNegativeBtnBackground(Color.parseColor("#4aa904"));
                    builder.setPositiveBtnText("Yes");
                    builder.setPositiveBtnBackground(Color.parseColor("#f54343"));
                    builder.setAnimation(Animation.POP);
                    builder.isCancellable(true);
                    builder.setIcon(R.drawable.icon_restore, Icon.Visible);
                    builder.OnPositiveClicked(new MergeTaskStarter(this));
                    builder.OnNegativeClicked(new MergeNoopActionListener(this));
                    builder.build();
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), R.string.please_select1, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        }
    }


    /**
     * For each enabled group, it collects data for every contact through getPhonesAndEmails and getContactData, queues
     * deletion of its raw contacts, and then removes the group from groups.
     */
    public class MergeTask extends AsyncTask<Void, Void, Void> {

        /**
         * Lets MergeRefreshRunnable, which receives this task, reach the activity.
         */
        public final MergeContacts activity = MergeContacts.this;
        public ProgressDialog progressDialog;
        // Set when the merge fails, so onPostExecute says so.
        public boolean failed;

        @Override
        public void onPreExecute() {
            // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
            this.progressDialog = new ProgressDialog(MergeContacts.this);
            this.progressDialog.setTitle(R.string.please_wait);
            this.progressDialog.setMessage(getString(R.string.please_wait_contact_merge));
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                ArrayList<ContactBundle> mergedContacts = new ArrayList<ContactBundle>();
                ContentResolver resolver = getContentResolver();
                // Holds one delete per merged contact id; all of them run together in applyBatch
                // after saving.
                ArrayList<ContentProviderOperation> deleteOps = new ArrayList<ContentProviderOperation>();

                if (groups != null && groups.size() > 0) {
                    int limit = groups.size();
                    int removedCount = 0;
                    for (int index = 0; index < limit; index++) {
                        // Removing a merged group shifts later ones left, so index - removedCount
                        // is the group's current position. Example with [A on, B off, C on]: index
                        // 0 takes A and removes it; index 1 reads position 0, which is B, and
                        // leaves it; index 2 reads position 1, which is C.
                        NamedItem selectedGroup = groups.get(index - removedCount);
                        if (selectedGroup.enabled) {
                            ContactBundle mergedContact = new ContactBundle();
                            // The merged contact keeps the group's displayed name as its title.
                            mergedContact.title = selectedGroup.getValue();
                            ArrayList<AppEntry> groupItems = duplicateGroups.get(selectedGroup);
                            int groupSize = groupItems.size();
                            for (int i = 0; i < groupSize; i++) {
                                AppEntry contact = groupItems.get(i);
                                String id = contact.contactId;
                                // Each contact's phones, emails and other data are appended in
                                // turn, with no check for repeated values.
                                ArrayList<LabelValue> phonesAndEmails = AppHelpers.getPhonesAndEmails(id, getApplicationContext());
                                ArrayList<LabelValue> allItems = AppHelpers.getContactData(id, getApplicationContext());

                                int selSize = phonesAndEmails.size();
                                for (int step = 0; step < selSize; step++) {
                                    LabelValue current = phonesAndEmails.get(step);
                                    mergedContact.phonesAndEmails.add(current);
                                }

                                int allSize = allItems.size();
                                for (int step = 0; step < allSize; step++) {
                                    LabelValue current = allItems.get(step);
                                    mergedContact.allData.add(current);
                                }

                                // Deletes every raw contact under this aggregate contact id.
                                deleteOps.add(ContentProviderOperation.newDelete(RawContacts.CONTENT_URI)
                                        .withSelection(RawContacts.CONTACT_ID + " = ?", new String[]{id})
                                        .build());

                                duplicateGroups.remove(contact);
                            }
                            mergedContacts.add(mergedContact);
                            groups.remove(index - removedCount);
                            removedCount++;
                        }

                        // A refresh is posted after every group, merged or not, so the list
                        // shrinks while merging proceeds.
                        runOnUiThread(new MergeRefreshRunnable(this));
                    }
                }

                // This call runs before applyBatch. If saving fails, the deletion does not run, so
                // the contacts stay as they were.
                AppHelpers.insertMergedContacts(
                        getApplicationContext(),
                        mergedContacts);

                // Runs all deletes as one batch through the contacts authority; any failure
                // reaches the catch and sets failed.
                resolver.applyBatch(ContactsContract.AUTHORITY, deleteOps);
                deleteOps.clear();
            } catch (Exception e) {
                failed = true;
            }
            return null;
        }

        /**
         * The failure toast appears when doInBackground caught an exception, else the success toast.
         */
        @Override
        public void onPostExecute(Void result) {
            // Any exception while showing the toast or dismissing the dialog is swallowed after a
            // marker line is printed to standard output.
            try {
                Toast toast = Toast.makeText(getApplicationContext(), failed ? R.string.merge_failed : R.string.merge_success, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                progressDialog.dismiss();
            } catch (Exception e) {
                System.out.print("########################");
            }

        }
    }

    /**
     * Groups contacts by lower-cased display name; any name seen two or more times becomes a
     * duplicate group.
     */
    private class ScanDuplicatesTask extends AsyncTask<String, Void, Void> {
        private boolean showProgress;

        public ScanDuplicatesTask(boolean showProgress) {
            this.showProgress = showProgress;
        }

        @Override
        public void onPreExecute() {
            if (showProgress)
                progressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(String... params) {
            // Old map entries are dropped before scanning starts.
            duplicateGroups.clear();

            Context context = getApplicationContext();
            HashMap<String, ArrayList<AppEntry>> contactsByName = new HashMap<String, ArrayList<AppEntry>>();
            HashMap<NamedItem, ArrayList<AppEntry>> duplicateContacts = new HashMap<NamedItem, ArrayList<AppEntry>>();

            // A null projection returns all columns; rows come back sorted by display name,
            // ascending.
            Cursor cursor = context.getContentResolver().query(Contacts.CONTENT_URI, null, null, null, Contacts.DISPLAY_NAME + " ASC");
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(Contacts._ID));
                    String name = cursor.getString(cursor.getColumnIndex(Contacts.DISPLAY_NAME));
                    // A contact without a display name shares no name with another one.
                    if (name == null)
                        continue;
                    // Keys are lower-cased, so "Ann" and "ann" land in one list, while each entry
                    // keeps its own spelling.
                    if (contactsByName.containsKey(name.toLowerCase())) {
                        AppEntry entry = new AppEntry();
                        entry.title = name;
                        entry.contactId = id;
                        ArrayList<AppEntry> repeatedEntries = contactsByName.get(name.toLowerCase());
                        repeatedEntries.add(entry);
                        contactsByName.put(name.toLowerCase(), repeatedEntries);
                    } else {
                        AppEntry entry = new AppEntry();
                        entry.title = name;
                        entry.contactId = id;
                        ArrayList<AppEntry> list = new ArrayList<AppEntry>();
                        list.add(entry);
                        contactsByName.put(name.toLowerCase(), list);
                    }
                }
            }
            cursor.close();

            Set<String> keys = contactsByName.keySet();
            for (String key : keys) {
                ArrayList<AppEntry> values = contactsByName.get(key);
                if (values.size() > 1) {
                    NamedItem group = new NamedItem();
                    // The group is labelled with the spelling of its first row in cursor order.
                    // Example: rows "Ann" then "ann" make a group labelled "Ann" holding two
                    // contacts.
                    group.value = values.get(0).title;
                    duplicateContacts.put(group, values);
                }
            }

            // The finished map replaces the field, and its keys are then appended to groups.
            duplicateGroups = duplicateContacts;
            if (duplicateGroups != null) {
                for (NamedItem name : duplicateGroups.keySet()) {
                    groups.add(name);
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Runs on the UI thread after the scan, so the adapter is set only once both
            // collections are filled.
            groupAdapter = new MergeGroupAdapter(getApplicationContext(), groups, duplicateGroups);
            contactList.setAdapter(groupAdapter);
            getProgressLayout(MergeContacts.this).setVisibility(View.GONE);
            if (duplicateGroups.size() == 0) {
                getEmptyText(MergeContacts.this).setVisibility(View.VISIBLE);
            } else {
                getEmptyText(MergeContacts.this).setVisibility(View.GONE);
            }
        }
    }


    /**
     * Static accessor for the progress layout, used by the scan task.
     */
    public static LinearLayout getProgressLayout(MergeContacts activity) {
        return (activity.progressLayout);
    }

    /**
     * Static accessor for the empty-state text.
     */
    public static TextView getEmptyText(MergeContacts activity) {
        return (activity.emptyText);
    }

    /**
     * The gift ad is shown only when giftAd.isLoaded() returns true.
     */
    public static void showGiftAd(MergeContacts activity) {
        if (activity.giftAd.isLoaded())
            activity.giftAd.show();
    }

    /**
     * Starts a new request into the same giftAd object.
     */
    public static void loadGiftAd(MergeContacts activity) {
        activity.giftAd.loadAd(new AdRequest.Builder().build());
    }
}
