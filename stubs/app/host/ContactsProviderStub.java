// Stand-in for the Android host's contacts provider (authority com.android.contacts): keeps raw contacts and
// their data rows in SQLite and answers Contacts, RawContacts, Data, Phone and Email queries with the
// ContactsContract column names. One contact per raw contact: a contact's _id is its raw contact's _id.
package app.host;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import java.util.ArrayList;

public class ContactsProviderStub extends ContentProvider {

    private static final int CONTACTS = 0, RAW_CONTACTS = 1, DATA = 2, PHONES = 3, EMAILS = 4;
    private static final String[] TABLES = {"view_contacts", "raw_contacts", "view_data", "view_data", "view_data"};
    private static final String[] TYPES = {ContactsContract.Contacts.CONTENT_TYPE, ContactsContract.RawContacts.CONTENT_TYPE,
            ContactsContract.Data.CONTENT_TYPE, Phone.CONTENT_TYPE, Email.CONTENT_TYPE};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data", DATA);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/emails", EMAILS);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new ContactsDatabase(getContext());
        return true;
    }

    private static int match(Uri uri) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return match;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = match(uri);
        if (match == PHONES || match == EMAILS) {
            selection = DatabaseUtils.concatenateWhere("mimetype = ?", selection);
            selectionArgs = DatabaseUtils.appendSelectionArgs(new String[]{match == PHONES ? Phone.CONTENT_ITEM_TYPE
                    : Email.CONTENT_ITEM_TYPE}, selectionArgs == null ? new String[0] : selectionArgs);
        }
        return helper.getReadableDatabase().query(TABLES[match], projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return TYPES[match(uri)];
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = writableTable(uri);
        long id = helper.getWritableDatabase().insertOrThrow(table, "raw_contacts".equals(table) ? "account_type" : null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = writableTable(uri);
        return helper.getWritableDatabase().delete(table, where(table, selection), selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = writableTable(uri);
        return helper.getWritableDatabase().update(table, values, where(table, selection), selectionArgs);
    }

    private static String writableTable(Uri uri) {
        int match = match(uri);
        if (match == RAW_CONTACTS) {
            return "raw_contacts";
        } else if (match == DATA) {
            return "data";
        }
        // Writes through the contacts URI throw here, while the real provider also updates and
        // deletes whole contacts through it.
        throw new UnsupportedOperationException("Read-only URI " + uri);
    }

    // Data rows are chosen through view_data, so selections may name contact_id and display_name as in queries.
    private static String where(String table, String selection) {
        if ("data".equals(table)) {
            return "_id IN (SELECT _id FROM view_data" + (selection == null ? "" : " WHERE " + selection) + ")";
        }
        return selection;
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    private static final class ContactsDatabase extends SQLiteOpenHelper {

        ContactsDatabase(Context context) {
            super(context, "contacts2.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            StringBuilder dataColumns = new StringBuilder();
            StringBuilder dataSelect = new StringBuilder();
            for (int i = 1; i <= 15; i++) {
                dataColumns.append(", data").append(i).append(" TEXT");
                dataSelect.append(", d.data").append(i).append(" AS data").append(i);
            }
            // Only the columns created here exist. A projection or selection naming another
            // ContactsContract column, such as deleted or photo_uri, raises an SQLite error here,
            // while the real provider knows those columns.
            db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                    + " account_type TEXT, account_name TEXT)");
            db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " raw_contact_id INTEGER NOT NULL REFERENCES raw_contacts(_id), mimetype TEXT NOT NULL,"
                    + " is_primary INTEGER NOT NULL DEFAULT 0, is_super_primary INTEGER NOT NULL DEFAULT 0" + dataColumns + ")");
            db.execSQL("CREATE INDEX data_raw_contact ON data (raw_contact_id, mimetype)");
            db.execSQL("CREATE TRIGGER raw_contact_inserted AFTER INSERT ON raw_contacts"
                    + " BEGIN UPDATE raw_contacts SET contact_id = NEW._id WHERE _id = NEW._id; END");
            db.execSQL("CREATE TRIGGER raw_contact_deleted AFTER DELETE ON raw_contacts"
                    + " BEGIN DELETE FROM data WHERE raw_contact_id = OLD._id; END");
            // The name comes from the structured name, else the first phone number, else the first email.
            db.execSQL("CREATE VIEW view_contacts AS SELECT r.contact_id AS _id, COALESCE("
                    + firstData(StructuredName.CONTENT_ITEM_TYPE) + ", " + firstData(Phone.CONTENT_ITEM_TYPE) + ", "
                    + firstData(Email.CONTENT_ITEM_TYPE) + ") AS display_name,"
                    + " EXISTS (SELECT 1 FROM data WHERE raw_contact_id = r._id AND mimetype = '"
                    + Phone.CONTENT_ITEM_TYPE + "') AS has_phone_number, 1 AS in_visible_group FROM raw_contacts r");
            db.execSQL("CREATE VIEW view_data AS SELECT d._id AS _id, d.raw_contact_id AS raw_contact_id,"
                    + " r.contact_id AS contact_id, d.mimetype AS mimetype, d.is_primary AS is_primary,"
                    + " d.is_super_primary AS is_super_primary" + dataSelect + ", c.display_name AS display_name"
                    + " FROM data d JOIN raw_contacts r ON r._id = d.raw_contact_id JOIN view_contacts c ON c._id = r.contact_id");
        }

        /**
         * Feeds the display name, which here falls back only from structured name to phone to
         * email. The real provider also ranks nickname and organization ahead of phone and email,
         * and it derives in_visible_group from groups instead of always giving 1.
         */
        private static String firstData(String mimetype) {
            return "(SELECT data1 FROM data WHERE raw_contact_id = r._id AND mimetype = '" + mimetype + "' ORDER BY _id LIMIT 1)";
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
