/*
 * Finds phone numbers that more than one contact shares and shows them grouped in an expandable
 * list. onCreate sets up the layout, the banner and interstitial ads and the views, then starts
 * LoadDuplicatesTask. Its doInBackground reads every contact that has a phone number, reduces each
 * number to digits and plus signs, keeps the last ten characters, and keeps only numbers that
 * reach a second contact. The result goes into the activity's duplicateGroups and groupNames
 * fields. onPostExecute builds the adapter from both fields and switches the progress and
 * empty-text views.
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
import com.google.android.gms.ads.InterstitialAd;

import app.backup.model.AppInfoProvider;
import app.contact.model.AppEntry;
import app.contact.ui.ContactGroupAdapter;
import app.contact.ui.NumberbasedChildClickListener;
import app.contact.ui.NumberbasedCloseListener;

import java.util.ArrayList;
import java.util.HashMap;

public class Duplicate_Numberbased_Activity extends Activity implements AppInfoProvider {
    public ExpandableListView duplicateList;
    public TextView noEntryText;
    public ContactGroupAdapter adapter;
    /**
     * Each key is a normalized number and each value is the entries of the contacts that share it.
     * Only numbers held by at least two different contacts are keys. The field is set near the end
     * of doInBackground and read in onPostExecute.
     */
    public HashMap<String, ArrayList<AppEntry>> duplicateGroups;
    /**
     * Holds the keys of duplicateGroups in the map's iteration order, not sorted. The adapter gets
     * this list and the map together.
     */
    public ArrayList<String> groupNames;
    
   
    public LinearLayout progressLayout;
	
	/**
	 * Created and loaded in onCreate. onBackPressed shows it only once it has finished loading.
	 */
	public InterstitialAd interstitialAd;

  
    
    
    @Override
    public void onBackPressed() {
        // While the interstitial is still loading or failed to load, back closes the activity at
        // once.
        if (interstitialAd.isLoaded()) interstitialAd.show();
        else finish();
    }
    
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
		
		 setContentView(R.layout.layout_duplicate_namebase);
		 
		
         // The ads are initialized with the app id before either ad request is built.
         AppHelpers.initAds(this, getResources().getString(R.string.app_id));
         ((AdView) findViewById(R.id.google_ad_banner)).loadAd(new AdRequest.Builder().build());
         interstitialAd = new InterstitialAd(Duplicate_Numberbased_Activity.this);
         interstitialAd.setAdUnitId(getString(R.string.Intrestial));
         interstitialAd.loadAd(new AdRequest.Builder().build());
         // The close listener receives the activity itself.
         interstitialAd.setAdListener(new NumberbasedCloseListener(this));
	
	     // This list must exist before the task starts, because doInBackground appends to it.
	     groupNames = new ArrayList<String>();
		 duplicateList = findViewById(R.id.lvExp);
		 noEntryText = findViewById(R.id.txtNoEntry);
       
		 progressLayout = findViewById(R.id.layout_progress);
		
		
		// This comes after every findViewById. execute runs onPreExecute right away on this
		// thread, and onPreExecute uses progressLayout.
		new LoadDuplicatesTask(true).execute();
    }
	
	
	public class LoadDuplicatesTask extends AsyncTask<String, Void, Void> {
        public final Duplicate_Numberbased_Activity activity = Duplicate_Numberbased_Activity.this;

        public LoadDuplicatesTask(boolean showProgress) {
        }


		
        @Override
        public void onPreExecute() {
            progressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(String... params) {
            Context context = getApplicationContext();
            
            HashMap<String,ArrayList<AppEntry>> duplicateGroups = null;
            // Maps a number to the list begun by the first contact that had it. A later contact
            // with the same number is appended to that same list.
            HashMap<String,ArrayList<AppEntry>> entriesByNumber = new HashMap<String, ArrayList<AppEntry>>();
            // Holds the numbers that a second contact reached. Each value is the same list object
            // that entriesByNumber holds, so later appends show up in both maps.
            HashMap<String,ArrayList<AppEntry>>repeatedNumbers = new HashMap<String, ArrayList<AppEntry>>();
           
            ContentResolver cr = context.getContentResolver();
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        
        
		
            // With no contacts, the loop is skipped and the result is an empty map.
            if (cur.getCount() > 0) {
                while (cur.moveToNext()) {
                    String id = cur.getString(
                            cur.getColumnIndex(ContactsContract.Contacts._ID));
                   
                    // Contacts whose HAS_PHONE_NUMBER is 0 are skipped without a phone query.
                    if (Integer.parseInt(cur.getString(cur.getColumnIndex(
                            ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                        // This contact's own entries, to skip a number it already listed.
                        ArrayList<AppEntry>ownEntries=new ArrayList<AppEntry>();
                        String contName=cur.getString(cur.getColumnIndex(
                                ContactsContract.Contacts.DISPLAY_NAME));
                        
                        
                        // Runs one phone query per contact, selecting its rows by CONTACT_ID.
                        Cursor pCur = cr.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null, 
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = ?", 
                                new String[]{id}, null); 
                        while (pCur.moveToNext()) { 

                            String phoneNo = pCur.getString(pCur.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER));
                            // Example: "+1 (555) 123-4567" becomes "+15551234567" here (12
                            // characters), and then "5551234567". Numbers of 10 characters or
                            // fewer are kept whole.
                            phoneNo=phoneNo.replaceAll("[^+0-9]+", "");
                            // compare numbers by their last 10 digits only
                            if(phoneNo.length()>10)
                            	phoneNo=phoneNo.substring(phoneNo.length()-10, phoneNo.length());
                            
                            // Looks for this number among the numbers this contact already listed.
                            // Two formats that normalize alike therefore count once, and a group
                            // never holds one contact twice.
                            boolean found=false;
                            for(int i=0;i<ownEntries.size();i++){
                            	AppEntry entry=ownEntries.get(i);
                            	if(entry.detail.equals(contName)&& entry.title.equals(phoneNo))
                            		found=true;
                            }
                            if(!found){
                            	AppEntry entry=new AppEntry();
                                entry.detail=contName;
                                entry.contactId=id;
                                entry.title=phoneNo;
                                ownEntries.add(entry);
                              // A key already present means an earlier contact had this number.
                              // The entry joins that number's list, and the number becomes a group.
                              if (entriesByNumber.containsKey(phoneNo)){
                            	  // Ann 5551234567 starts the list [Ann]. Bob's entry with the
                            	  // same number makes it [Ann, Bob] and puts it in
                            	  // repeatedNumbers. A third contact appends to that same list,
                            	  // and put stores the same object again.
                            	  ArrayList<AppEntry> numberEntries = entriesByNumber.get(phoneNo);
                            	numberEntries.add(entry);
                            	repeatedNumbers.put(phoneNo, numberEntries);
                              }
                              else
                               entriesByNumber.put(phoneNo, new ArrayList<AppEntry>(java.util.Collections.singletonList(entry)));
                            }                        
                        }
                        pCur.close();
                    }
                }
            }
            cur.close();
            // Only numbers that at least two contacts share are passed on; numbers held by a
            // single contact are dropped.
            duplicateGroups=repeatedNumbers;
           
            
            // Stored on the activity, because onPostExecute and the adapter read the field, not
            // this local.
            Duplicate_Numberbased_Activity.this.duplicateGroups = duplicateGroups;
            if(duplicateGroups != null) {
                for(String key:duplicateGroups.keySet())
                    groupNames.add(key);
            }
            
            
            return null;
        }

        @Override
        public void onPostExecute(Void  result) {
            // Runs on the UI thread after the background work, so both fields are complete here.
            adapter = new ContactGroupAdapter(getApplicationContext(), groupNames, duplicateGroups);
            duplicateList.setAdapter(adapter);
            // The listener is given the task, not the activity.
            duplicateList.setOnChildClickListener(new NumberbasedChildClickListener(this));
			
            getProgressLayout(Duplicate_Numberbased_Activity.this).setVisibility(View.GONE);
            // An empty map means no number is shared, so the empty-text view is shown over the
            // list.
            if(duplicateGroups.size() == 0) {
                getNoEntryText(Duplicate_Numberbased_Activity.this).setVisibility(View.VISIBLE);
            }else{
                getNoEntryText(Duplicate_Numberbased_Activity.this).setVisibility(View.GONE); 
                
            }
		
        }

        
    } 

	/**
	 * Static read access to the progress view for code that holds only the activity.
	 */
	public static LinearLayout getProgressLayout(Duplicate_Numberbased_Activity activity){
        return activity.progressLayout;
    }
    public static TextView getNoEntryText(Duplicate_Numberbased_Activity activity) {
        return activity.noEntryText;
    }

}
