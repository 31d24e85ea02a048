/*
 * Static helpers over the AppSettings preferences, external storage and the contacts provider,
 * keeping no state between calls. getContactData reads a contact's Data rows into LabelValue
 * items, keeping only the kinds paired in LABELS and MIMETYPES. getPhonesAndEmails and
 * getContactWithoutNumber filter that list. insertMergedContacts and recreateContact write lists
 * back as a new raw contact through insertContact. Because LABELS and MIMETYPES are parallel
 * arrays, one index maps a label to its mimetype and back, and insertContact drops repeats by
 * label plus a normalised value.
 */
package app.common.helpers;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

import app.backup.model.LabelValue;
import com.google.android.gms.ads.MobileAds;
import app.contact.model.AppEntry;
import app.contact.model.ContactBundle;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;

/**
 * The app's helpers: backup folder and settings, contact data for merging and for removing a
 * repeated number, and the ad-init call.
 */
public class AppHelpers {

    // Labels of the data kinds handled, paired with their mimetypes; only these kinds are copied.
    private static final String[] LABELS = {"Name", "Phone", "Email", "Organization", "Note", "Address", "Website", "Event", "Nickname"};
    /**
     * Same order as LABELS. Index 0 must stay the structured name, because getContactData gives it
     * no type and insertContact writes the display name with MIMETYPES[0]. A new kind must go at
     * the same index in both arrays.
     */
    private static final String[] MIMETYPES = {
            CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            CommonDataKinds.Email.CONTENT_ITEM_TYPE, CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
            CommonDataKinds.Note.CONTENT_ITEM_TYPE, CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
            CommonDataKinds.Website.CONTENT_ITEM_TYPE, CommonDataKinds.Event.CONTENT_ITEM_TYPE,
            CommonDataKinds.Nickname.CONTENT_ITEM_TYPE};

    /** The backup folder, ending with a separator: the one chosen in settings, else ContactBackup on external storage. */
    public static String getBackupFolder(Context context) {
        String path = context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE).getString("BackupFolder", null);
        if (path == null || path.length() == 0)
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ContactBackup";
        // The trailing separator lets callers append a file name directly; a setting of
        // "/x/backups" returns "/x/backups/".
        if (!path.endsWith(File.separator))
            path = path + File.separator;
        File dir = new File(path);
        // Creates the folder and any missing parents on first use; the path is returned whether or
        // not creation succeeds.
        if (!dir.exists())
            dir.mkdirs();
        return path;
    }

    public static boolean isAutoBackupOn(Context context) {
        // Off unless AutoBackup has been stored as true.
        return context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE).getBoolean("AutoBackup", false);
    }

    public static boolean isAutoBackupNotificationOn(Context context) {
        // Unlike AutoBackup, this setting counts as on when the key is absent.
        return context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE).getBoolean("KEY_AUTO_BACKUP_NOTIFICATION", true);
    }

    /** Initialises the ads SDK with the app id. */
    public static void initAds(Context context, String appId) {
        MobileAds.initialize(context, appId);
    }

    /** The contact's phones and emails, the entries a merged contact keeps without duplicates. */
    public static ArrayList<LabelValue> getPhonesAndEmails(String id, Context context) {
        ArrayList<LabelValue> items = new ArrayList<LabelValue>();
        // Runs the full Data query and keeps Phone and Email items in query order.
        for (LabelValue item : getContactData(id, context))
            if (item.label.equals("Phone") || item.label.equals("Email"))
                items.add(item);
        return items;
    }

    /** Every data row of the contact whose kind is handled: label the kind, value its data, column its type. */
    public static ArrayList<LabelValue> getContactData(String id, Context context) {
        ArrayList<LabelValue> items = new ArrayList<LabelValue>();
        // Asks only for mimetype, DATA1 and DATA2 of rows whose CONTACT_ID equals id. DATA1 is the
        // main value of each kind, and DATA2 is the type code for every kind but the name.
        Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1, ContactsContract.Data.DATA2},
                ContactsContract.Data.CONTACT_ID + " = ?", new String[]{id}, null);
        // A null cursor yields an empty list rather than an exception.
        if (cursor == null)
            return items;
        while (cursor.moveToNext()) {
            // The row's mimetype becomes its index in MIMETYPES, or -1 for a kind not handled.
            int kind = Arrays.asList(MIMETYPES).indexOf(cursor.getString(0));
            String value = cursor.getString(1);
            // Every item kept has a handled kind and a non-blank value.
            if (kind < 0 || value == null || value.trim().length() == 0)
                continue;
            LabelValue item = new LabelValue();
            item.label = LABELS[kind];
            item.value = value;
            // For names, DATA2 holds the given name rather than a type, so kind 0 always gets 0. A
            // null DATA2 also gives 0, which insertContact reads as writing no type; a phone row
            // with DATA2 = 2 keeps column 2.
            item.column = kind == 0 || cursor.isNull(2) ? 0 : cursor.getInt(2);
            items.add(item);
        }
        cursor.close();
        return items;
    }

    /** Inserts one contact per bundle: its phones and emails, then its other data, each value once. */
    public static void insertMergedContacts(Context context, ArrayList<ContactBundle> bundles) throws Exception {
        // Each bundle is applied in its own batch, so an exception stops the loop with the earlier
        // bundles already inserted.
        for (ContactBundle bundle : bundles) {
            // Phones and emails come only from phonesAndEmails, and names from allData are
            // dropped, so the bundle title is the only name written.
            ArrayList<LabelValue> entries = new ArrayList<LabelValue>(bundle.phonesAndEmails);
            for (LabelValue item : bundle.allData)
                if (!item.label.equals("Name") && !item.label.equals("Phone") && !item.label.equals("Email"))
                    entries.add(item);
            insertContact(context, bundle.title, entries);
        }
    }

    /** The listed contact's name and data by kind, without the number it repeats from another contact. */
    public static Hashtable<String, ArrayList<LabelValue>> getContactWithoutNumber(Context context, AppEntry entry) {
        // Keys are lower-cased labels such as "phone" and "email", plus "name". The "name" entry
        // holds one item with the listed title in place of the stored name rows.
        Hashtable<String, ArrayList<LabelValue>> table = new Hashtable<String, ArrayList<LabelValue>>();
        LabelValue name = new LabelValue();
        name.label = "Name";
        name.value = entry.title;
        ArrayList<LabelValue> names = new ArrayList<LabelValue>();
        names.add(name);
        table.put("name", names);
        for (LabelValue item : getContactData(entry.contactId, context)) {
            if (item.label.equals("Name"))
                continue;
            // entry.detail is compared as is, so it only matches when it is already in number()'s
            // form. With detail "9876543210", both "+91 98765 43210" and "098765-43210" are
            // dropped.
            if (item.label.equals("Phone") && number(item.value).equals(entry.detail))
                continue;
            String key = item.label.toLowerCase();
            // A list is made on a label's first use, so only the kinds the contact has appear as
            // keys.
            if (!table.containsKey(key))
                table.put(key, new ArrayList<LabelValue>());
            table.get(key).add(item);
        }
        return table;
    }

    /** Creates the contact again from a table made by getContactWithoutNumber. */
    public static void recreateContact(Context context, Hashtable<String, ArrayList<LabelValue>> table) throws Exception {
        ArrayList<LabelValue> entries = new ArrayList<LabelValue>();
        // Hashtable order is unspecified, so the data rows may be written in a different kind
        // order than they were read.
        for (String key : table.keySet())
            if (!key.equals("name"))
                entries.addAll(table.get(key));
        // Needs a "name" key with at least one item, else a NullPointerException or
        // IndexOutOfBoundsException; getContactWithoutNumber always adds it.
        insertContact(context, table.get("name").get(0).value, entries);
    }

    // The duplicate screens' form of a number, so one written two ways is one: '+' and digits, the last 10.
    private static String number(String value) {
        // Keeps '+' and digits from anywhere in the value; "(555) 123-4567" becomes "5551234567".
        String number = value.replaceAll("[^+0-9]+", "");
        // Only values longer than 10 are cut, so "+15551234567" (12 characters) gives
        // "5551234567".
        return number.length() > 10 ? number.substring(number.length() - 10) : number;
    }

    /**
     * One batch holds the raw contact insert with null account type and name, the name row, and
     * then one Data row per distinct entry. Every row is tied to operation 0 by back reference,
     * and any failure from applyBatch goes to the caller.
     */
    private static void insertContact(Context context, String name, List<LabelValue> entries) throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        // The name row is always written and always comes second, ahead of every data row.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, MIMETYPES[0])
                .withValue(CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build());
        HashSet<String> seen = new HashSet<String>();
        for (LabelValue item : entries) {
            String key = item.value.trim();
            if (item.label.equals("Phone"))
                key = number(key);
            else if (item.label.equals("Email"))
                key = key.toLowerCase();
            if (!seen.add(item.label + ":" + key))
                continue;
            // The mimetype comes from the label's index, so every label must be one of LABELS; an
            // unknown label gives index -1 and an ArrayIndexOutOfBoundsException.
            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, MIMETYPES[Arrays.asList(LABELS).indexOf(item.label)])
                    .withValue(ContactsContract.Data.DATA1, item.value);
            // Column 0 means no type, so DATA2 is left unset; any other value is written back as
            // the type code.
            if (item.column != 0)
                builder.withValue(ContactsContract.Data.DATA2, item.column);
            ops.add(builder.build());
        }
        // RemoteException and OperationApplicationException from applyBatch pass to the caller
        // unchanged.
        context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
    }
}
