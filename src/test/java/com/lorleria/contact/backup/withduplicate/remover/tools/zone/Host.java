/*
 * Sets up the Android side the app's screens need and gives the tests short helpers over it.
 * start() registers ContactsProviderStub for the contacts authority, grants the contact and
 * storage permissions and makes AsyncTask work run inline; Publisher wraps that with the publisher
 * server for one test. addContact and addData write rows through the content resolver, and names,
 * values and contactId read them back. tap, run and next move a screen on: by a dialog button, by
 * the main looper's clock, and by the next started activity.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.view.View;
import android.widget.Button;

import app.backup.model.AppUtils;
import app.host.ContactsProviderStub;
import app.host.PublisherServerStub;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The host's part for the tests: the contacts provider, granted permissions, contacts a person put in. */
final class Host {

    private Host() {
    }

    /**
     * Must run before any screen is built: without the provider registration contact queries find
     * no provider, and without the grants the screens see denied permissions.
     */
    static Application start() {
        Robolectric.setupContentProvider(ContactsProviderStub.class, ContactsContract.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Background work of AsyncTasks runs at once; their results still go through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        return app;
    }

    /** For one test: the publisher's server stand-in on loopback with AppUtils.urlPrefix pointed at it, then start(). */
    static final class Publisher extends ExternalResource {
        private final PublisherServerStub server = new PublisherServerStub();
        /**
         * This is read when the rule is constructed, ahead of before(), so after() puts back
         * whatever urlPrefix held at that point, even if a test overwrote it meanwhile.
         */
        private final String before = AppUtils.urlPrefix;

        @Override
        protected void before() throws Throwable {
            // The prefix is set before start() and before any screen is built, so a screen's first
            // load already goes to this server.
            AppUtils.urlPrefix = server.start();
            start();
        }

        @Override
        protected void after() {
            server.stop();
            AppUtils.urlPrefix = before;
        }
    }

    /** A contact with a name and values: those with '@' are emails (home), the others mobile numbers. */
    static long addContact(String name, String... values) {
        ContentValues raw = new ContentValues();
        raw.putNull(RawContacts.ACCOUNT_TYPE);
        raw.putNull(RawContacts.ACCOUNT_NAME);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(RawContacts.CONTENT_URI, raw);
        long id = Long.parseLong(uri.getLastPathSegment());
        // A null name writes no name row, leaving a contact with only phone or email rows.
        if (name != null) {
            addData(id, StructuredName.CONTENT_ITEM_TYPE, name, 0);
        }
        for (String value : values) {
            if (value.contains("@")) {
                addData(id, Email.CONTENT_ITEM_TYPE, value, Email.TYPE_HOME);
            } else {
                addData(id, Phone.CONTENT_ITEM_TYPE, value, Phone.TYPE_MOBILE);
            }
        }
        return id;
    }

    static void addData(long rawContactId, String mimeType, String value, int type) {
        // data1 holds the value and data2 the type constant, read as a phone or an email type
        // according to the mime type; addContact passes 0 for name rows.
        ContentValues row = new ContentValues();
        row.put(Data.RAW_CONTACT_ID, rawContactId);
        row.put(Data.MIMETYPE, mimeType);
        row.put(Data.DATA1, value);
        row.put(Data.DATA2, type);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Data.CONTENT_URI, row);
    }

    /** Display names of all contacts, sorted. */
    static List<String> names() {
        return column(ContactsContract.Contacts.CONTENT_URI, ContactsContract.Contacts.DISPLAY_NAME, null);
    }

    /** data1 of every data row of one contact, of one kind. */
    static List<String> values(long contactId, String mimeType) {
        return column(Data.CONTENT_URI, Data.DATA1, new String[]{String.valueOf(contactId), mimeType});
    }

    private static List<String> column(Uri uri, String column, String[] args) {
        // With no args the query has no selection and returns every row; with args it filters on
        // contact id, then mime type, in that order. The column name is also the sort order, so
        // results come back ordered by that column.
        List<String> out = new ArrayList<>();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null,
                args == null ? null : Data.CONTACT_ID + " = ? AND " + Data.MIMETYPE + " = ?", args, column)) {
            while (c.moveToNext()) {
                out.add(c.getString(c.getColumnIndexOrThrow(column)));
            }
        }
        return out;
    }

    /** The id of the one contact with this name. */
    static long contactId(String name) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                null, ContactsContract.Contacts.DISPLAY_NAME + " = ?", new String[]{name}, null)) {
            // Exactly one match is asserted, so a name held by two contacts, such as the two Ann
            // in ListToolsTest, fails here.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            return c.getLong(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
        }
    }

    /** Clicks the button with this text in the dialog shown last, then lets the main looper run. */
    static void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text as a case-insensitive substring, so the loop keeps only a
        // Button whose whole text equals the given one; without that check 'Yes' could hit a
        // longer label.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
                view.performClick();
                // Running the looper after the click lets the dialog close and any posted result
                // of the chosen action reach the screen before the caller asserts.
                run();
                return;
            }
        }
        fail("no button " + text);
    }

    /** Lets the main looper run its due and delayed work (delays of dialogs, splash timers). */
    static void run() {
        // Advances the looper's clock by ten seconds and runs everything due by then; work delayed
        // longer stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /** The activity that {@code from} started last, created and resumed. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the queue, so each call sees the next
        // start. The intent is handed to the new activity so its extras carry over, and setup()
        // takes it through create, start and resume.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
