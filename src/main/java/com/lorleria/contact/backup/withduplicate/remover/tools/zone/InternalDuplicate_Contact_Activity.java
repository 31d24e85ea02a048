/*
 * Lists contacts that share a normalized phone number with an alphabetically earlier contact, and
 * lets the user select rows and delete those contacts. onCreate binds the refresh, delete and
 * select-all footer controls by method name, then starts LoadContactsTask. Its result replaces
 * duplicateContacts and reaches the screen through populateList and an
 * InternalDuplicateRowAdapter. Selection lives in each AppEntry's selected flag: checkedClicked
 * toggles every row, updateSelectAllState recomputes the footer from the rows, and hasSelection
 * gates deleteClicked. DeleteContactsTask deletes the selected contacts in one batch, calls
 * recreateContact for the tables it saved first, and on the UI thread keeps only the unselected
 * rows.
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
import android.support.v7.app.AppCompatActivity;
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

import app.common.helpers.AppHelpers;

import com.androidquery.AQuery;
import app.backup.model.AppInfoProvider;
import app.backup.model.LabelValue;
import app.contact.model.AppEntry;
import app.contact.ui.InternalDuplicateEmptyCallback;
import app.contact.ui.InternalDuplicateIdleCallback;
import app.contact.ui.InternalDuplicateItemClickListener;
import app.contact.ui.InternalDuplicateDeleteStarter;
import app.contact.ui.InternalDuplicateRowAdapter;
import app.contact.ui.InternalDuplicateLoadTaskStarter;
import app.contact.ui.InternalDuplicateSearchListener;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.Icon;

public class InternalDuplicate_Contact_Activity extends AppCompatActivity implements AppInfoProvider {
	
	
	
	/**
	 * Built fresh by each populateList call over duplicateContacts. The load and delete tasks read
	 * rows through it.
	 */
	public ArrayAdapter<AppEntry> contactAdapter;
	/**
	 * The rows shown in the list. It is replaced by a loaded result, and refilled in place after a
	 * successful delete.
	 */
	public ArrayList<AppEntry> duplicateContacts;
	/**
	 * Reset at the start of each delete. It then holds one table from getContactWithoutNumber for
	 * each selected row, which recreateContact later receives.
	 */
	public ArrayList<Hashtable<String, ArrayList<LabelValue>>> duplicateTables;
	/**
	 * Selects a view by id and then binds or fetches it. Each id() call changes which view the
	 * next call acts on.
	 */
	public AQuery clickBinder;
	
	public ListView contactList;
	public CheckBox selectAllCheckBox;
	public LinearLayout progressLayout;
	public TextView selectAllLabel;
	public TextView noEntryText;
    public SearchView searchView;
	
	
	
	
	public static class ViewHolder {
		public TextView nameText;
		public TextView numberText;
		public CheckBox checkBox;
	}
	
	
	/**
	 * Set true by checkedClicked when it selects all rows, by updateSelectAllState when any row is
	 * selected, or through setHasSelection. deleteClicked requires it.
	 */
	public boolean hasSelection;
	/**
	 * Flipped only by checkedClicked. Neither updateSelectAllState nor a delete changes it, so the
	 * next toggle starts from its old value.
	 */
	public boolean allChecked;
	
	
	/**
	 * These static accessors give helper classes that hold only the activity access to its views,
	 * lists and flags.
	 */
	public static LinearLayout getProgressLayout(InternalDuplicate_Contact_Activity activity) {
		return activity.progressLayout;
	}
	public static TextView getNoEntryText(InternalDuplicate_Contact_Activity activity) {
		return activity.noEntryText;
	}
	public static CheckBox getSelectAllCheckBox(InternalDuplicate_Contact_Activity activity) {
		return activity.selectAllCheckBox;
	}
	public static ArrayAdapter<AppEntry> getContactAdapter(InternalDuplicate_Contact_Activity activity) {
		return activity.contactAdapter;
	}
	public static ArrayList<AppEntry> getDuplicateContacts(InternalDuplicate_Contact_Activity activity) {
		return activity.duplicateContacts;
	}
	
	/**
	 * Returns the value it stores, so the call can be used inside an expression.
	 */
	public static ArrayList<Hashtable<String, ArrayList<LabelValue>>> setDuplicateTables(InternalDuplicate_Contact_Activity activity, ArrayList<Hashtable<String, ArrayList<LabelValue>>> value) {
		activity.duplicateTables = value;
		return value;
	}
	
	
	public static ArrayList<Hashtable<String, ArrayList<LabelValue>>> getDuplicateTables(InternalDuplicate_Contact_Activity activity) {
	
		return activity.duplicateTables;
	}
	
	public static boolean setHasSelection(InternalDuplicate_Contact_Activity activity, boolean value) {
		activity.hasSelection = value;
		return value;
	}
	
	/**
	 * Rebuilds the adapter through populateList, which also flips the select-all state.
	 */
	public static void refreshList(InternalDuplicate_Contact_Activity activity) {
		activity.populateList();
	} 
	
	

		
	@Override
	public void onBackPressed() {
        // searchView is assigned in onCreateOptionsMenu. While the search field is open, back
        // collapses it instead of leaving the activity.
        if (searchView.isIconified()) super.onBackPressed();
        else searchView.onActionViewCollapsed();
    }
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.layout_remove_internal_contacts);
        // onPostExecute later resets this title, adding the row count when there are rows.
        getSupportActionBar().setTitle(R.string.remove_contact_within_contact);
		
		clickBinder=new AQuery(this);
		duplicateContacts=new ArrayList<AppEntry>();
		progressLayout = findViewById(R.id.layout_progress);
		noEntryText = findViewById(R.id.txtNoEntry);
		
	
		// bind the click handlers by method name
		clickBinder.id(R.id.layoutRefresh);
		// clicked looks the handler up by this string, so renaming refreshedClicked, deleteClicked
		// or checkedClicked breaks the binding without a compile error.
		clickBinder.clicked(this, "refreshedClicked");
		clickBinder.id(R.id.layoutDelete);
		clickBinder.clicked(this, "deleteClicked");
		clickBinder.id(R.id.layoutChecked);
		clickBinder.clicked(this, "checkedClicked");
		
		contactList = findViewById(R.id.conatctsList);
		
		clickBinder.id(R.id.chkFooter);
		// getView returns the view chosen by the last id() call, here the footer checkbox.
		selectAllCheckBox = (CheckBox)clickBinder.getView();
		clickBinder.id(R.id.lblChecked);
		selectAllLabel = (TextView)clickBinder.getView();
		
		contactList.setTextFilterEnabled(true);
	
		
	
		
		// This must come after progressLayout is looked up, because execute runs onPreExecute at
		// once. With true, the result replaces the list and goes through populateList.
		new LoadContactsTask(true).execute();
		
	}
	
	
	
	/**
	 * Always makes a new adapter and click listener over the current duplicateContacts. The
	 * checkedClicked(null) call then flips allChecked. On the first load false becomes true, so
	 * every row starts selected and hasSelection is true.
	 */
	public final void populateList() {
		
		contactAdapter = new InternalDuplicateRowAdapter(this, getApplicationContext(), R.layout.internal_contact_list_row, duplicateContacts);
		contactList.setAdapter(contactAdapter);
		contactList.setOnItemClickListener(new InternalDuplicateItemClickListener(this));
        checkedClicked(null);
	}
	
	
	
	
	public static void updateSelectAllState(InternalDuplicate_Contact_Activity activity) {
		// note whether any item is checked and whether any item is unchecked
		boolean hasUnchecked = false;
		boolean hasChecked = false;
		AppEntry appEntry;
		
		// Visits every row the adapter currently holds and reads its selected flag.
		for(int i=0; i<activity.contactAdapter.getCount(); i++) {
			appEntry = activity.contactAdapter.getItem(i);
			
			if(appEntry.selected)
				hasChecked = true;
			else
				hasUnchecked = true;
		}
		
		// Only a non-empty adapter with every row selected leaves the footer box checked. Mixed,
		// none and an empty adapter all leave it unchecked. allChecked is not changed here;
		// hasSelection is raised for any selected row, also one not shown at the moment.
		if(hasChecked)
			activity.hasSelection = true;
		if(hasChecked && hasUnchecked) {
			activity.selectAllCheckBox.setChecked(false);
			activity.selectAllLabel.setText(R.string.checkedunCheckedAll);
        }
        else if(hasChecked && !hasUnchecked) {
            activity.selectAllCheckBox.setChecked(true);
            activity.selectAllLabel.setText(R.string.UncheckedunCheckedAll);
        }
        else if(!hasChecked && hasUnchecked) {
            activity.selectAllCheckBox.setChecked(false);
            activity.selectAllLabel.setText(R.string.checkedunCheckedAll);
        }
        else{
            activity.selectAllCheckBox.setChecked(false);
            activity.selectAllLabel.setText(R.string.checkedunCheckedAll);
        }
	}
	
	
	public class LoadContactsTask extends AsyncTask<String, Void, ArrayList<AppEntry>> {

        /**
         * When true, the progress view is shown and the result rebuilds the adapter. When false,
         * the existing adapter is cleared and refilled, which needs an adapter from an earlier
         * load.
         */
        public boolean showProgress;
        
        public LoadContactsTask(boolean showProgress) {
            this.showProgress = showProgress;
        }

		@Override
		public void onPreExecute() {
            if(showProgress)
                progressLayout.setVisibility(View.VISIBLE);
		}
		
		@Override
		public ArrayList<AppEntry> doInBackground(String... params) {
			// A new list, so the one the adapter shows changes only in onPostExecute, on the UI
			// thread.
			ArrayList<AppEntry> found = new ArrayList<AppEntry>();
			Context context = getApplicationContext();
			// Keyed by normalized number. Rows come sorted by display name, so the first contact
			// of a number is the alphabetically first one, and it never becomes an entry itself.
			Hashtable <String,String>firstContactByNumber=new Hashtable<String, String>();
			Hashtable <String,AppEntry>entriesByContact=new Hashtable<String, AppEntry>();
			ContentResolver cr = context.getContentResolver();
	        // Rows are sorted by display name, so a number's first contact is the one whose name
	        // sorts first.
	        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
		
	        if (cur.getCount() > 0) {
	            while (cur.moveToNext()) {
	                String id = cur.getString(
	                        cur.getColumnIndex(ContactsContract.Contacts._ID));
	               
	                // Contacts whose HAS_PHONE_NUMBER is 0 are skipped without a phone query.
	                if (Integer.parseInt(cur.getString(cur.getColumnIndex(
	                        ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
	                    
	                    String contName=cur.getString(cur.getColumnIndex(
	                            ContactsContract.Contacts.DISPLAY_NAME));
	                    
	                    
	                    Cursor pCur = cr.query(
	                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
	                            null, 
	                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = ?", 
	                            new String[]{id}, null); 
	                    while (pCur.moveToNext()) { 
	                    	
	                        String phoneNo = pCur.getString(pCur.getColumnIndex(
	                                ContactsContract.CommonDataKinds.Phone.NUMBER));
	                        int type=pCur.getInt(pCur.getColumnIndex(
	                                ContactsContract.CommonDataKinds.Phone.TYPE));
	                        // Example: "+1 (555) 123-4567" becomes "+15551234567" and then
	                        // "5551234567". Numbers of 10 characters or fewer are compared whole.
	                        phoneNo=phoneNo.replaceAll("[^+0-9]+", "");
	                        // compare numbers by their last 10 digits only
	                        if(phoneNo.length()>10)
	                        	phoneNo=phoneNo.substring(phoneNo.length()-10, phoneNo.length());
	                        
	                       // When the same contact lists a number twice, the second listing
	                       // matches its own id and adds nothing.
	                       if(!firstContactByNumber.containsKey(phoneNo))
	                    	   firstContactByNumber.put(phoneNo, id);
	                       else if(!firstContactByNumber.get(phoneNo).equals(id)) {
	                    	   // Worked case: Ann and Bob both have 5551234567. Ann is the first
	                    	   // contact of the number and Bob becomes the entry, so deleting
	                    	   // entries leaves Ann.
	                    	   AppEntry entry=new AppEntry();
	                    	    entry.title=contName;
	                   			entry.detail=phoneNo;
	                           entry.contactId = id;
	                           if(!entriesByContact.containsKey(id)) {
	                        	   // Keyed by contact id, so every contact repeating a number gets
	                        	   // one entry. The break stops reading this
	                        	   // contact's other numbers once one entry is stored.
	                        	   entriesByContact.put(id, entry);
	               			       // Numbers this contact lists after the matching one are never
	               			       // put into firstContactByNumber. A later contact sharing only
	               			       // those numbers becomes their first contact.
	               			       break;
	                           }
	                       }
                        
	                            
	                    }
	                    pCur.close();
	                }
	            }
	        }
	        cur.close();
			// The entries come out in Hashtable order, not by name.
			Enumeration <String> contactIds = entriesByContact.keys();
			while(contactIds.hasMoreElements())
				found.add(entriesByContact.get(contactIds.nextElement()));
	        
			
			
			
			return found;
		}
		
		@Override
		public void onPostExecute(ArrayList<AppEntry> result) {
			
			// The title shows the row count in parentheses, or the bare title when there are no
			// rows.
			if(result != null) {
				if(result.size() == 0) {
					InternalDuplicate_Contact_Activity.this.getSupportActionBar().setTitle(R.string.remove_contact_within_contact);
				}
				else {
					InternalDuplicate_Contact_Activity.this.getSupportActionBar().setTitle(getString(R.string.remove_contact_within_contact) + " (" + result.size() + ")");
				}
			}
            
            if(showProgress) {
                duplicateContacts = result;
                // The new list becomes the backing list of a new adapter.
                refreshList(InternalDuplicate_Contact_Activity.this);
            }
            else {
                getContactAdapter(InternalDuplicate_Contact_Activity.this).clear();
                getContactAdapter(InternalDuplicate_Contact_Activity.this).addAll(result);
                getContactAdapter(InternalDuplicate_Contact_Activity.this).notifyDataSetChanged();
            }
            
			getProgressLayout(InternalDuplicate_Contact_Activity.this).setVisibility(View.GONE);
			// The empty-text view follows the size of the loaded result.
			if(result.size() == 0) {
				getNoEntryText(InternalDuplicate_Contact_Activity.this).setVisibility(View.VISIBLE);
			}else{
				getNoEntryText(InternalDuplicate_Contact_Activity.this).setVisibility(View.GONE);
			}
		}
		
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		
		
        SearchManager searchManager = (SearchManager)getSystemService(Context.SEARCH_SERVICE);
        
        // The search field is created with the menu, so searchView stays unset until this method
        // runs.
        searchView = (SearchView) menu.findItem(R.id.apps_menu_search).getActionView();
        searchView.findViewById(R.id.search_plate).setBackgroundResource(R.drawable.abc_textfield_search_default_mtrl_alpha);

        // The search metadata is taken from the DeleteContactActivity component, and typed text
        // goes to InternalDuplicateSearchListener.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(this, DeleteContactActivity.class)));
        searchView.setOnQueryTextListener(new InternalDuplicateSearchListener(this));
		
		
		
		return super.onCreateOptionsMenu(menu);
	}
	
	
	
	/**
	 * v is not read, so populateList can call this with null. The method inverts allChecked,
	 * applies it to every row in the adapter, and sets hasSelection to match. Example: if three
	 * rows are selected and allChecked was true, all three become unselected and hasSelection
	 * becomes false.
	 */
	public void checkedClicked(View v){
		
		allChecked = !allChecked;
		selectAllLabel.setText(allChecked?R.string.UncheckedunCheckedAll:R.string.checkedunCheckedAll);
        for(int i=0; i<contactAdapter.getCount(); i++)
        	contactAdapter.getItem(i).selected = allChecked;

		selectAllCheckBox.setChecked(allChecked);
		hasSelection = allChecked;
		// Redraws the rows so each checkbox shows its new flag.
		contactAdapter.notifyDataSetInvalidated();
		
	}
	/**
	 * v is not read. Without a selection, a centered toast is shown and no dialog opens.
	 */
	public void deleteClicked(View v){
		
		if(hasSelection){
			// Kept when the answer is No; the delete task resets it once the rows are gone.
			
			FancyAlertDialog.Builder builder = new FancyAlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.delete_contact_title));
            builder.setBackgroundColor(Color.parseColor("#0a46ee"));
            builder.setMessage(getResources().getString(R.string.delete_contact_confirm_msg));
            builder.setNegativeBtnText("No");
            builder.setNegativeBtnBackground(Color.parseColor("#4aa904"));
            builder.setPositiveBtnText("Yes");
            builder.setPositiveBtnBackground(Color.parseColor("#f54343"));
			
            builder.setAnimation(Animation.POP);
            builder.isCancellable(true);

            builder.setIcon(R.drawable.icon_delete, Icon.Visible);

            // A positive answer goes to InternalDuplicateDeleteStarter and a negative one to
            // InternalDuplicateEmptyCallback, both bound to this activity.
            builder.OnPositiveClicked(new InternalDuplicateDeleteStarter(this));
            builder.OnNegativeClicked(new InternalDuplicateEmptyCallback(this));
            builder.build();
        }
		else {
			Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.select_item), Toast.LENGTH_SHORT);
        	toast.setGravity(Gravity.CENTER, 0, 0);
        	toast.show();
		}
		
		
	}
	
	/**
	 * v is not read. Asks for confirmation first; a positive answer goes to
	 * InternalDuplicateLoadTaskStarter and a negative one to InternalDuplicateIdleCallback.
	 */
	public void refreshedClicked(View v){
		
		FancyAlertDialog.Builder builder = new FancyAlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.action_refresh));
        builder.setBackgroundColor(Color.parseColor("#0a46ee"));
        builder.setMessage(getResources().getString(R.string.refreshMsg));
        builder.setNegativeBtnText("No");
        builder.setNegativeBtnBackground(Color.parseColor("#4aa904"));
        builder.setPositiveBtnText("Yes");
        builder.setPositiveBtnBackground(Color.parseColor("#f54343"));
		
        builder.setAnimation(Animation.POP);
        builder.isCancellable(true);

        builder.setIcon(android.R.drawable.ic_popup_sync, Icon.Visible);

        builder.OnPositiveClicked(new InternalDuplicateLoadTaskStarter(this));
        builder.OnNegativeClicked(new InternalDuplicateIdleCallback(this));
        builder.build();
	}
	
	
	/**
	 * Runs only from the UI side of a confirmed delete. The progress dialog cannot be cancelled,
	 * so the user waits until onPostExecute dismisses it.
	 */
	public class DeleteContactsTask extends AsyncTask<Void, Void, Void> {

        public ProgressDialog progressDialog;
        // Set when the delete fails, so onPostExecute says so and keeps the rows.
        public boolean failed;
        // The rows left once the selected ones are removed.
        public ArrayList<AppEntry> remaining;
		
        @Override
		public void onPreExecute() {
			progressDialog = new ProgressDialog(InternalDuplicate_Contact_Activity.this);
			progressDialog.setTitle(R.string.please_wait);
			progressDialog.setMessage(getString(R.string.please_wait_contact_Delete));
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		public Void doInBackground(Void... params) {
			try {
				
				// The saved tables are reset on each run, so tables from an earlier delete are
				// never recreated again.
				InternalDuplicate_Contact_Activity.setDuplicateTables(InternalDuplicate_Contact_Activity.this, new ArrayList<Hashtable<String,ArrayList<LabelValue>>>());
				
				ContentResolver cr = getContentResolver();
				ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
				
				AppEntry appEntry;
			
				// Only rows the adapter currently holds are checked, and each selected one adds a
				// saved table and a delete operation.
				for(int i=0; i<getContactAdapter(InternalDuplicate_Contact_Activity.this).getCount(); i++) {
					appEntry = getContactAdapter(InternalDuplicate_Contact_Activity.this).getItem(i);
					
					
					if(appEntry.selected) {
			
					// The table is taken before the delete operation is queued, because the
					// contact will no longer exist after the batch.
					getDuplicateTables(InternalDuplicate_Contact_Activity.this).add(AppHelpers.getContactWithoutNumber(getApplicationContext(), appEntry));
					// Deleting raw contacts by CONTACT_ID removes every raw contact aggregated
					// into that contact.
					ops.add(ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
                                .withSelection(ContactsContract.RawContacts.CONTACT_ID + " = ?", new String[]{appEntry.contactId})
                                .build());
						
					}
	
				
				}
				
				
				// All deletions go in one batch. A failure here skips the steps below, so no
				// contact is created again and no row is removed.
				cr.applyBatch(ContactsContract.AUTHORITY, ops);
				
				// The operations have been applied and are not used again.
				ops.clear();
				
				
				for(int i=0;i<getDuplicateTables(InternalDuplicate_Contact_Activity.this).size();i++)
				{
					try{
						// Each recreateContact call has its own try, so a failure for one table
						// still lets the remaining tables run.
						AppHelpers.recreateContact(getApplicationContext(), getDuplicateTables(InternalDuplicate_Contact_Activity.this).get(i));
						
						
					}catch(Exception e){
						
					}
				}
				// Rows are removed from a copy, which onPostExecute puts in place on the UI thread.
				// Read before any removal, so the loop visits each original row once. Example with
				// rows A, B*, C*, D (* selected): i=1 removes B, i=2 reads index 1 (C) and removes
				// it, i=3 reads index 1 (D).
				remaining = new ArrayList<AppEntry>(getDuplicateContacts(InternalDuplicate_Contact_Activity.this));
				// The row count is fixed before the loop, because removals shrink the list while i
				// keeps counting the original rows.
				int rowCount=remaining.size();
				int doneCount=0;
				// removing an item shifts the following ones down by one
				for(int i=0;i<rowCount;i++)
				{
					AppEntry entry = remaining.get(i-doneCount);
					
					if(entry.selected) {
				
						remaining.remove(entry);
						doneCount++;
					}
					
					
				}
				
		} catch (Exception e) {
            // Any failure before this point lands here, so remaining may still be unset.
            // onPostExecute then leaves the rows and hasSelection unchanged.
            failed = true;
            System.out.println("##############################");
		}
			
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
            try {
                // Shows the failure text or the success text, chosen by the failed flag.
                Toast toast = Toast.makeText(getApplicationContext(), failed ? R.string.delete_failed : R.string.contact_delete_success, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                progressDialog.dismiss();
                if(!failed) {
                    getDuplicateContacts(InternalDuplicate_Contact_Activity.this).clear();
                    // The list is updated in place rather than replaced, so the existing adapter
                    // keeps the same list object.
                    getDuplicateContacts(InternalDuplicate_Contact_Activity.this).addAll(remaining);
                    hasSelection = false;
                }
                
                // The footer box is unchecked after success or failure, but allChecked keeps its
                // value.
                getSelectAllCheckBox(InternalDuplicate_Contact_Activity.this).setChecked(false);
                getContactAdapter(InternalDuplicate_Contact_Activity.this).notifyDataSetChanged();
                
                // The empty-text view follows the adapter's count after the update.
                if(getContactAdapter(InternalDuplicate_Contact_Activity.this).getCount() == 0) {
                    getNoEntryText(InternalDuplicate_Contact_Activity.this).setVisibility(View.VISIBLE);
                }else{
                    getNoEntryText(InternalDuplicate_Contact_Activity.this).setVisibility(View.GONE);
                }
                
            }
            catch(Exception ex){
                System.out.print("########################");
            }
		}
		
	}
	

}
