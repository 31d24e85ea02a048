/*
 * Finds contacts that share an exact display name and have phone numbers, and shows each such name
 * as a group of its normalised numbers in an expandable list. onCreate sets up the ads and views
 * and starts LoadDuplicatesTask. That task reads every contact and its phone rows on a background
 * thread, builds a map from name to number entries, and copies the map's keys into names.
 * onPostExecute then hands names and duplicatesByName to a ContactGroupAdapter and switches the
 * progress and empty-state views.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.helpers.AppHelpers;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.contact.ui.ContactGroupAdapter;
import app.contact.ui.DuplicateChildClickListener;
import app.contact.model.AppEntry;
import app.backup.model.AppInfoProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class Duplicate_Namebased_Activity extends Activity implements AppInfoProvider {
    public ExpandableListView expandableList;
    /**
     * Maps a name to the merged number entries of every contact with that name; a name appears
     * only once two or more contacts with phone numbers carry it.
     */
    public HashMap<String, ArrayList<AppEntry>> duplicatesByName;
    /**
     * Group keys for the adapter, in the HashMap's iteration order rather than sorted by name.
     */
    public ArrayList<String> names;
    public ContactGroupAdapter adapter;
    public TextView emptyText;
    public LinearLayout progressLayout;

    public StartAppAd startAppAd = new StartAppAd(this);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.startAppAd.onBackPressed();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.names = new ArrayList<>();
        this.duplicatesByName = new HashMap<>();
        this.setContentView(R.layout.layout_duplicate_namebase);
        StartAppSDK.init(this, this.getString(R.string.ApplicationID), false);
        StartAppAd.disableSplash();
        AppHelpers.initAds(this, this.getResources().getString(R.string.app_id));
        ((AdView) this.findViewById(R.id.google_ad_banner)).loadAd(new AdRequest.Builder().build());
        this.expandableList = this.findViewById(R.id.lvExp);
        this.emptyText = this.findViewById(R.id.txtNoEntry);
        this.progressLayout = this.findViewById(R.id.layout_progress);
        (new LoadDuplicatesTask(true)).execute(new String[0]);
    }

    public class LoadDuplicatesTask extends AsyncTask<String, Void, Void> {
        public final Duplicate_Namebased_Activity activity = Duplicate_Namebased_Activity.this;

        public LoadDuplicatesTask(boolean initialLoad) {
        }

        @Override
        public Void doInBackground(String... params) {
            Duplicate_Namebased_Activity.this.duplicatesByName.clear();
            Context context = Duplicate_Namebased_Activity.this.getApplicationContext();
            HashMap<String, ArrayList<AppEntry>> firstByName = new HashMap<>();
            HashMap<String, ArrayList<AppEntry>> duplicates = new HashMap<>();
            ContentResolver resolver = context.getContentResolver();
            Cursor contactCursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, "display_name ASC");
            if (contactCursor.getCount() > 0) {
                while (contactCursor.moveToNext()) {
                    String contactId = contactCursor.getString(contactCursor.getColumnIndex("_id"));
                    String displayName = contactCursor.getString(contactCursor.getColumnIndex("display_name"));
                    // One phone query per contact, filtered by that contact's id.
                    Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{contactId}, null);
                    ArrayList<AppEntry> numbers = new ArrayList<>();

                    while (phoneCursor.moveToNext()) {
                        // data1 and data2 are the Phone.NUMBER and Phone.TYPE columns.
                        String rawNumber = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                        int phoneType = phoneCursor.getInt(phoneCursor.getColumnIndex("data2"));
                        String typeLabel;
                        // Turns the type code into a label. Both fax types and any code not listed
                        // get an empty label; the default case sits mid-switch, but Java still
                        // matches the later cases by value.
                        switch (phoneType) {
                            case ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM:
                                typeLabel = "Custom";
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                                typeLabel = "Home";
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                                typeLabel = "Mobile";
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                                typeLabel = "Work";
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
                            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
                            default:
                                typeLabel = "";
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_PAGER:
                                typeLabel = "Pager";
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_MAIN:
                                typeLabel = "Main";
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE:
                                typeLabel = "Work Mobile";
                        }

                        // Keeps only '+' and digits, then the last 10 characters. Example: "+1
                        // (555) 123-4567" becomes "+15551234567" and then "5551234567", so a
                        // number with and without its country code compares equal.
                        String number = rawNumber.replaceAll("[^+0-9]+", "");
                        if (number.length() > 10) {
                            number = number.substring(number.length() - 10, number.length());
                        }

                        boolean found = false;
                        int index = 0;

                        // Looks for an entry of this contact whose detail ends with " : " plus the
                        // number, and stops at the first match. Only unmatched numbers are added,
                        // so one contact never lists the same number twice, even under two types.
                        while (true) {
                            if (index < numbers.size()) {
                                if (!numbers.get(index).detail.endsWith(" : " + number)) {
                                    ++index;
                                    continue;
                                }

                                found = true;
                            }

                            if (!found) {
                                AppEntry entry = new AppEntry();
                                // detail stores "Label : number", for example "Mobile : 5551234567".
                                entry.detail = typeLabel + " : " + number;
                                entry.contactId = contactId;
                                numbers.add(entry);
                            }
                            break;
                        }
                    }

                    // Contacts without phone rows are skipped and never count towards a name's
                    // duplicates.
                    if (numbers.size() != 0) {
                        int existingIndex;
                        // The first contact with a name is only remembered. A later one with that
                        // name forms a group: its own numbers first, then the remembered
                        // contact's; the group then stands for the name, so a third one joins it.
                        if (firstByName.containsKey(displayName)) {
                            ArrayList<AppEntry> existing = firstByName.get(displayName);

                            // The remembered entries are appended without comparing them to the
                            // new contact's, so a number both contacts share appears once for
                            // each, each entry with its own contactId.
                            for (existingIndex = 0; existingIndex < existing.size(); ++existingIndex) {
                                numbers.add(existing.get(existingIndex));
                            }

                            if (numbers.size() > 0) {
                                // Example: two "Ann" contacts, id 1 with Mobile 5551234567 and id
                                // 2 with Home 5559876543, give Ann mapped to [Home : 5559876543
                                // (id 2), Mobile : 5551234567 (id 1)].
                                duplicates.put(displayName, numbers);
                                firstByName.put(displayName, numbers);
                            }
                        } else if (numbers.size() > 0) {
                            firstByName.put(displayName, numbers);
                        }
                    }

                    phoneCursor.close();
                }
            }

            contactCursor.close();
            // The result replaces the map cleared at the start, and names receives every key.
            Duplicate_Namebased_Activity.this.duplicatesByName = duplicates;
            if (Duplicate_Namebased_Activity.this.duplicatesByName != null) {
                Iterator<String> keyIterator = Duplicate_Namebased_Activity.this.duplicatesByName.keySet().iterator();

                while (keyIterator.hasNext()) {
                    Duplicate_Namebased_Activity.this.names.add(keyIterator.next());
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // The adapter and the child click listener are created anew on each completed load;
            // the listener receives this task.
            Duplicate_Namebased_Activity.this.adapter = new ContactGroupAdapter(Duplicate_Namebased_Activity.this.getApplicationContext(), Duplicate_Namebased_Activity.this.names, Duplicate_Namebased_Activity.this.duplicatesByName);
            Duplicate_Namebased_Activity.this.expandableList.setAdapter(Duplicate_Namebased_Activity.this.adapter);
            Duplicate_Namebased_Activity.this.expandableList.setOnChildClickListener(new DuplicateChildClickListener(this));

            Duplicate_Namebased_Activity.this.progressLayout.setVisibility(View.GONE);
            // An empty map shows the empty-state text instead of the list.
            if (Duplicate_Namebased_Activity.this.duplicatesByName.size() == 0) {
                Duplicate_Namebased_Activity.this.emptyText.setVisibility(View.VISIBLE);
            } else {
                Duplicate_Namebased_Activity.this.emptyText.setVisibility(View.GONE);
            }

        }

        @Override
        public void onPreExecute() {
            Duplicate_Namebased_Activity.this.progressLayout.setVisibility(View.VISIBLE);
        }
    }
}
