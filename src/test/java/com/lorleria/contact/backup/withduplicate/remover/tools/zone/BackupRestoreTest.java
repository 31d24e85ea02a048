/*
 * Robolectric tests that fill the contact store through Host, drive the backup, restore and
 * backup-list screens and the public ContactVcfExporter, then check the files left in the backup
 * folder, the toasts, the dialogs and the intents started. Each test gets a fresh app from setUp.
 * backUp clicks a button and answers Yes, and backupFile then expects exactly one file of that
 * extension in the folder. assertShared must run after a backup, because it answers the share
 * dialog that follows it. Results of background work are read only after Host.run.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.provider.OpenableColumns;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.backup.model.ContactVcfExporter;
import app.backup.model.TaskListener;
import app.common.helpers.AppHelpers;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.filechooser.FileChooser;
import ezvcard.Ezvcard;
import ezvcard.VCard;
import jxl.Sheet;
import jxl.Workbook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.stream.Collectors;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Backup to VCF and Excel, restore from them, the backup list and the public VCF exporter. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {

    /**
     * Authority that the shared content URI must carry; assertShared compares the URI's authority
     * with it.
     */
    private static final String PROVIDER = "com.lorleria.contact.backup.withduplicate.remover.tools.zone.provider";
    /** The cards the contacts below give, as {@link #describe} writes them. */
    private static final String CARDS = "[Ann Lee tel[555-0101 cell, 555-0102 home, 555-0103 work]"
            + " email[ann@home.example home, ann@work.example work] note[likes tea] im[skype:ann.lee] org[Acme] bday 1990-05-17,"
            + " Bob Ray tel[555-0201 cell] email[bob@mobile.example pref, bob@other.example pref] note[] im[] org[] bday -]";

    /**
     * Set anew in setUp, so no test sees another test's settings or files through it.
     */
    private Application app;

    @Before
    public void setUp() {
        app = Host.start();
    }

    /**
     * Seeds the two contacts that CARDS describes, so both the VCF tests and the restore
     * comparisons depend on exactly this data.
     */
    private static void addPeople() {
        long ann = Host.addContact("Ann Lee", "555-0101", "ann@home.example");
        Host.addData(ann, Phone.CONTENT_ITEM_TYPE, "555-0102", Phone.TYPE_HOME);
        Host.addData(ann, Phone.CONTENT_ITEM_TYPE, "555-0103", Phone.TYPE_WORK);
        Host.addData(ann, Email.CONTENT_ITEM_TYPE, "ann@work.example", Email.TYPE_WORK);
        Host.addData(ann, Note.CONTENT_ITEM_TYPE, "likes tea", 0);
        Host.addData(ann, Organization.CONTENT_ITEM_TYPE, "Acme", Organization.TYPE_WORK);
        Host.addData(ann, Event.CONTENT_ITEM_TYPE, "1990-05-17", Event.TYPE_BIRTHDAY);
        // addData takes only a value and a type, so the IM row, which also needs a protocol
        // column, is inserted directly; CARDS expects it back as skype:ann.lee.
        ContentValues im = new ContentValues();
        im.put(Data.RAW_CONTACT_ID, ann);
        im.put(Data.MIMETYPE, Im.CONTENT_ITEM_TYPE);
        im.put(Im.DATA, "ann.lee");
        im.put(Im.PROTOCOL, Im.PROTOCOL_SKYPE);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Data.CONTENT_URI, im);
        long bob = Host.addContact("Bob Ray", "555-0201");
        Host.addData(bob, Email.CONTENT_ITEM_TYPE, "bob@other.example", Email.TYPE_OTHER);
        Host.addData(bob, Email.CONTENT_ITEM_TYPE, "bob@mobile.example", Email.TYPE_MOBILE);
    }

    @Test
    public void vcfBackupWritesOneCardPerContactAndSharesIt() throws Exception {
        addPeople();
        // Runs the whole export, including the confirmation Yes, before any file is read.
        ContactBackup_Activity screen = backUp(R.id.btnContactToVcf);
        File vcf = backupFile(".vcf");
        // describe sorts phones and emails inside each card, so the order in which the exporter
        // writes data rows does not matter.
        assertEquals(CARDS, describe(Ezvcard.parse(vcf).all()));
        // Once the export ends, the progress dialog must be closed and the percent label must read
        // 100.
        assertFalse(screen.progress.isShowing());
        assertEquals("Contact Backup is 100% Completed.", screen.percent.getText().toString());
        assertEquals(screen.getString(R.string.vcf_succussfully), ShadowToast.getTextOfLatestToast());
        assertShared(screen, vcf);
    }

    @Test
    public void excelBackupWritesARowPerContactAndSharesIt() throws Exception {
        addPeople();
        // Cy's car phone and custom email test the fallback: types with no column of their own
        // must land in the Other columns.
        long cy = Host.addContact("Cy Car");
        Host.addData(cy, Phone.CONTENT_ITEM_TYPE, "555-0309", Phone.TYPE_CAR);
        Host.addData(cy, Email.CONTENT_ITEM_TYPE, "cy@custom.example", Email.TYPE_CUSTOM);
        ContactBackup_Activity screen = backUp(R.id.btnContactToexcel);
        File xls = backupFile(".xls");
        // Rows 0 to 2 are header rows, so the contacts take rows 3, 4 and 5.
        Sheet sheet = Workbook.getWorkbook(xls).getSheet(0);
        // Columns as ExcelContactImporter reads them: 0 name, 1-7 phones (home, mobile, work, ...), 8-11 emails
        // (home, work, other, mobile); data from row 3.
        assertEquals(Arrays.asList("Ann Lee", "555-0102", "555-0101", "555-0103", "", "", "", "",
                "ann@home.example", "ann@work.example", "", ""), row(sheet, 3));
        // Bob's single phone falls in the Mobile column (2), his other email in column 10 and his
        // mobile email in column 11, following the header row checked below.
        assertEquals(Arrays.asList("Bob Ray", "", "555-0201", "", "", "", "", "",
                "", "", "bob@other.example", "bob@mobile.example"), row(sheet, 4));
        // Custom and higher types go to the Other columns, not over the name or the emails.
        assertEquals(Arrays.asList("Cy Car", "", "", "", "", "", "", "555-0309",
                "", "", "cy@custom.example", ""), row(sheet, 5));
        // Three header rows plus three contacts make 6, so no stray row may be written.
        assertEquals(6, sheet.getRows());
        // Row 2 holds the column labels; column 0 has no label above the names.
        assertEquals(Arrays.asList("", "Home", "Mobile", "Work", "Fax Work", "Fax Home", "Pager", "Other",
                "Home", "Work", "Other", "Mobile"), row(sheet, 2));
        assertEquals(screen.getString(R.string.succussfully), ShadowToast.getTextOfLatestToast());
        assertShared(screen, xls);
    }

    @Test
    public void backupsOfAnEmptyContactBookStillWriteTheirFiles() throws Exception {
        // With no contacts, the VCF still exists and parses to zero cards.
        backUp(R.id.btnContactToVcf);
        assertEquals(0, Ezvcard.parse(backupFile(".vcf")).all().size());
        ContactBackup_Activity screen = backUp(R.id.btnContactToexcel);
        assertTrue(Workbook.getWorkbook(backupFile(".xls")).getSheet(0).getRows() <= 3); // contact rows start at 3
        assertEquals(screen.getString(R.string.succussfully), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the share dialog follows as usual
    }

    @Test
    public void backupsIntoAFolderThatIsAFileSayTheyFailed() throws Exception {
        addPeople();
        // Creates a plain file inside the backup folder and makes the BackupFolder setting point
        // at it, so every writer is handed a path that cannot hold files.
        File notAFolder = new File(AppHelpers.getBackupFolder(app), "notes.txt");
        assertTrue(notAFolder.createNewFile());
        // commit writes synchronously, so the setting is stored before the next screen is built.
        app.getSharedPreferences("AppSettings", Context.MODE_PRIVATE).edit().putString("BackupFolder", notAFolder.getPath()).commit();
        // Both export buttons must close their progress dialog and show backup_failed instead of
        // crashing.
        for (int button : new int[]{R.id.btnContactToVcf, R.id.btnContactToexcel}) {
            ContactBackup_Activity screen = backUp(button);
            assertFalse(screen.progress.isShowing());
            assertEquals(screen.getString(R.string.backup_failed), ShadowToast.getTextOfLatestToast());
        }
        // The exporter reports a null path together with the failure message.
        assertEquals(Arrays.asList(null, app.getString(R.string.backup_failed)), exportWithContactVcfExporter());

        // The backup list reads the same setting and finds no backups, so it shows its empty text.
        ViewBackup_Activity list = Robolectric.buildActivity(ViewBackup_Activity.class).setup().get();
        Host.run();
        assertEquals(View.VISIBLE, list.emptyText.getVisibility());
    }

    @Test
    public void restoresThatCannotBeDoneSaySo() throws Exception {
        // A file with an .xls name but no workbook inside, used for both restore kinds.
        File broken = new File(AppHelpers.getBackupFolder(app), "broken.xls");
        Files.write(broken.toPath(), "not a workbook".getBytes(StandardCharsets.UTF_8));
        ContactRestore_Activity restore = Robolectric.buildActivity(ContactRestore_Activity.class).setup().get();
        Intent ask = askForFile(restore, R.id.btnExlToContact);
        shadowOf(restore).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("fileSelected", broken.getPath()));
        Host.run();
        // The Excel restore fails on reading the workbook and must report restore_failed rather
        // than crash.
        assertEquals(restore.getString(R.string.restore_failed), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // With checkActivities on, Robolectric refuses to start intents that nothing resolves, so
        // the VCF restore's hand-off fails; the toast is checked straight after receiveResult,
        // with no Host.run.
        shadowOf(app).checkActivities(true); // no contacts app on this device
        ask = askForFile(restore, R.id.btnVcfToContact);
        shadowOf(restore).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("fileSelected", broken.getPath()));
        assertEquals(restore.getString(R.string.restore_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void excelRestoreThroughTheChooserRecreatesTheContacts() throws Exception {
        addPeople();
        // Snapshot of phones and emails with their types, compared again after the round trip.
        List<String> before = book();
        backUp(R.id.btnContactToexcel);
        File xls = backupFile(".xls");
        // A subfolder and a .vcf file are added beside the backup to check that the Excel chooser
        // lists folders but drops other extensions.
        new File(xls.getParentFile(), "older").mkdir();
        new File(xls.getParentFile(), "other.vcf").createNewFile();
        // Removes every raw contact, so the restore has to recreate them all.
        app.getContentResolver().delete(RawContacts.CONTENT_URI, null, null);
        assertEquals(Collections.emptyList(), Host.names());

        ContactRestore_Activity restore = Robolectric.buildActivity(ContactRestore_Activity.class).setup().get();
        Intent ask = askForFile(restore, R.id.btnExlToContact);
        assertEquals(FileChooser.class.getName(), ask.getComponent().getClassName());
        // The chooser must open in the backup folder, where the backup was just written.
        assertEquals(xls.getParentFile(), new File(ask.getStringExtra("currentDir")));
        assertEquals(Arrays.asList(".xls", ".xlsx"), ask.getStringArrayListExtra("filterFileExtension"));

        FileChooser chooser = Robolectric.buildActivity(FileChooser.class, ask).setup().get();
        // ".." comes first, folders before files, and other.vcf is filtered out.
        assertEquals(Arrays.asList("..", "older", xls.getName()), listed(chooser));
        pick(chooser, xls.getName());
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        Intent picked = shadowOf(chooser).getResultIntent();
        assertEquals(xls.getAbsolutePath(), picked.getStringExtra("fileSelected"));

        // Hands the chooser's result back to the restore screen as the reply to the original
        // request.
        shadowOf(restore).receiveResult(ask, Activity.RESULT_OK, picked);
        Host.run();
        // book includes type codes, so the restore must keep each number's and email's type, not
        // just the values.
        assertEquals(before, book());
        assertEquals(restore.getString(R.string.contact_save), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vcfRestoreHandsTheChosenFileToTheContactsApp() throws Exception {
        File dir = new File(AppHelpers.getBackupFolder(app));
        File older = new File(dir, "older");
        older.mkdir();
        // Placed in a subfolder with an upper-case extension, so reaching it requires both folder
        // navigation and the ".VCF" filter entry.
        File card = new File(older, "old.VCF");
        Files.write(card.toPath(), "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Ann Lee\r\nEND:VCARD\r\n".getBytes(StandardCharsets.UTF_8));
        // Of these three, only new.vcf matches the VCF filter, so the other two must stay hidden.
        for (String name : new String[]{"new.vcf", "new.xls", "readme.txt"}) {
            new File(dir, name).createNewFile();
        }
        ContactRestore_Activity restore = Robolectric.buildActivity(ContactRestore_Activity.class).setup().get();
        Intent ask = askForFile(restore, R.id.btnVcfToContact);
        assertEquals(Arrays.asList(".vcf", ".VCF"), ask.getStringArrayListExtra("filterFileExtension"));

        FileChooser chooser = Robolectric.buildActivity(FileChooser.class, ask).setup().get();
        assertEquals(Arrays.asList("..", "older", "new.vcf"), listed(chooser));
        // Picking a folder moves the chooser into it instead of finishing, and ".." is offered
        // there too.
        pick(chooser, "older");
        assertEquals(Arrays.asList("..", "old.VCF"), listed(chooser));
        pick(chooser, "old.VCF");
        // Passes on the chooser's own result code and intent, so a chooser that did not finish
        // with a file would fail here.
        shadowOf(restore).receiveResult(ask, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        // The VCF is not imported by the app itself; it is opened by a view intent aimed at the
        // contacts app.
        assertOpensInContacts(shadowOf(restore).getNextStartedActivity(), card);
    }

    @Test
    public void viewBackupsListsOpensAndDeletesTheFiles() throws Exception {
        addPeople();
        List<String> before = book();
        backUp(R.id.btnContactToVcf);
        File vcf = backupFile(".vcf");
        backUp(R.id.btnContactToexcel);
        File xls = backupFile(".xls");
        // Contacts are removed after both backups exist, so the Excel restore below has to rebuild
        // them.
        app.getContentResolver().delete(RawContacts.CONTENT_URI, null, null);

        ViewBackup_Activity screen = Robolectric.buildActivity(ViewBackup_Activity.class).setup().get();
        Host.run();
        assertEquals(View.GONE, screen.emptyText.getVisibility());
        ListAdapter rows = screen.backupList.getAdapter();
        assertEquals(2, rows.getCount());
        // rowShowing also checks the date, size and icon of the row and returns its position,
        // because the list order is not fixed.
        int vcfRow = rowShowing(screen, vcf, R.drawable.icon_vcf);
        int xlsRow = rowShowing(screen, xls, R.drawable.icon_xl);

        // A tap followed by Yes restores an Excel backup in place, with the same toast as the
        // restore screen.
        screen.backupList.performItemClick(null, xlsRow, 0);
        Host.tap("Yes");
        assertEquals(before, book());
        assertEquals(screen.getString(R.string.contact_save), ShadowToast.getTextOfLatestToast());

        screen.backupList.performItemClick(null, vcfRow, 0);
        Host.tap("Yes");
        assertOpensInContacts(shadowOf(screen).getNextStartedActivity(), vcf);

        // A long press followed by Yes deletes the file; the same adapter shrinks to one row, and
        // the Excel row moves to position 0.
        screen.backupList.getOnItemLongClickListener().onItemLongClick(screen.backupList, null, vcfRow, 0);
        Host.tap("Yes");
        assertFalse(vcf.exists());
        assertEquals(1, rows.getCount());
        assertEquals(0, rowShowing(screen, xls, R.drawable.icon_xl));
    }

    @Test
    public void viewBackupsWithNoBackupsShowsTheEmptyText() {
        ViewBackup_Activity screen = Robolectric.buildActivity(ViewBackup_Activity.class).setup().get();
        Host.run();
        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
        // With nothing in the folder the list has no rows at all.
        assertEquals(0, screen.backupList.getCount());
    }

    @Test
    public void vcfExporterWritesEveryContactAndReportsThePath() throws Exception {
        addPeople();
        // reported holds the path first and the message second.
        List<String> reported = exportWithContactVcfExporter();
        assertEquals(app.getString(R.string.vcf_succussfully), reported.get(1));
        // The reported path must be the only .vcf in the backup folder.
        assertEquals(backupFile(".vcf"), new File(reported.get(0)));
        assertEquals(CARDS, describe(Ezvcard.parse(new File(reported.get(0))).all()));
    }

    // --- helpers ---

    /** Runs the public VCF exporter; the path and message its listener gets. */
    private List<String> exportWithContactVcfExporter() {
        final List<String> reported = new ArrayList<>();
        new ContactVcfExporter(app, new TaskListener() {
            @Override public void onTaskStart() { }
            // addAll keeps a null path as element 0, which the failing-folder test relies on.
            @Override public void onFinish(String path, String message) { reported.addAll(Arrays.asList(path, message)); }
            @Override public void onProgress(Integer... progress) { }
        }).execute();
        // The listener is called only once Host.run has let the export finish, so reported is read
        // after it.
        Host.run();
        return reported;
    }

    /** Opens the backup screen, clicks a backup button (VCF or Excel) and confirms; the export then runs. */
    private static ContactBackup_Activity backUp(int button) {
        ContactBackup_Activity screen = Robolectric.buildActivity(ContactBackup_Activity.class).setup().get();
        screen.findViewById(button).performClick();
        // The backup buttons ask for confirmation first; without this Yes nothing is exported.
        Host.tap("Yes");
        return screen;
    }

    private File backupFile(String extension) {
        // Matches by suffix and requires exactly one match, so each test may make at most one
        // backup per extension.
        File[] files = new File(AppHelpers.getBackupFolder(app)).listFiles((dir, name) -> name.endsWith(extension));
        assertEquals(1, files.length);
        return files[0];
    }

    /** Yes on the share dialog sends a chooser around ACTION_SEND with the file as a content URI. */
    private void assertShared(Activity screen, File file) throws Exception {
        // This Yes answers the share dialog that follows a finished backup.
        Host.tap("Yes");
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(PROVIDER, stream.getAuthority());
        // Name and size from the provider must match the file, which proves the URI serves that
        // exact backup.
        assertEquals(file.getName() + " " + file.length(), served(stream));
    }

    /** ACTION_VIEW text/x-vcard of the file, for com.android.contacts. */
    private static void assertOpensInContacts(Intent view, File file) {
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/x-vcard", view.getType());
        assertEquals("com.android.contacts", view.getPackage());
        assertEquals(Uri.fromFile(file), view.getData());
    }

    /** The file behind a content URI, as its provider names it: name and size. */
    private String served(Uri uri) {
        // Queried with a null projection; the helper then reads the two OpenableColumns by name.
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) + " "
                    + cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE));
        }
    }

    /** The restore button and Yes: the FileChooser request the screen starts. */
    private static Intent askForFile(ContactRestore_Activity restore, int button) {
        restore.findViewById(button).performClick();
        Host.tap("Yes");
        // The request intent is returned so that the reply can later be matched to it through
        // receiveResult.
        return shadowOf(restore).getNextStartedActivityForResult().intent;
    }

    private static List<String> listed(FileChooser chooser) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < chooser.getListAdapter().getCount(); i++) {
            // Items are compared by their string form, which is the file or folder name the
            // chooser shows.
            names.add(String.valueOf(chooser.getListAdapter().getItem(i)));
        }
        return names;
    }

    private static void pick(FileChooser chooser, String name) {
        // A name that is missing gives -1, and the assertion fails with that name as its message.
        int position = listed(chooser).indexOf(name);
        assertTrue(name, position >= 0);
        shadowOf(chooser.getListView()).performItemClick(position);
    }

    /** The row of the backup list showing this file's name, date, size and icon; returns its position. */
    private int rowShowing(ViewBackup_Activity screen, File file, int icon) {
        ListAdapter rows = screen.backupList.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, screen.backupList);
            if (file.getName().equals(((TextView) row.findViewById(R.id.txtName)).getText().toString())) {
                // The date label is the file's last-modified day in yyyy-MM-dd.
                assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(file.lastModified())),
                        ((TextView) row.findViewById(R.id.txtDate)).getText().toString());
                assertEquals(Formatter.formatFileSize(app, file.length()),
                        ((TextView) row.findViewById(R.id.txtSize)).getText().toString());
                ImageView image = row.findViewById(R.id.imgIcon);
                // The shadow records which drawable resource built the icon, which tells the VCF
                // row from the Excel row.
                assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
                return i;
            }
        }
        // Reached only when no row's name label matches the file.
        throw new AssertionError("no row for " + file.getName());
    }

    private static List<String> row(Sheet sheet, int row) {
        List<String> cells = new ArrayList<>();
        // Always returns 12 cells, padding columns beyond the sheet's width with "", so a short
        // sheet still compares against the full expected row.
        for (int col = 0; col < 12; col++) {
            cells.add(col < sheet.getColumns() ? sheet.getCell(col, row).getContents() : "");
        }
        return cells;
    }

    /** Every contact as "name phone/type ... email/type ...", sorted. */
    private List<String> book() {
        List<String> out = new ArrayList<>();
        ContentResolver resolver = app.getContentResolver();
        try (Cursor contacts = resolver.query(Contacts.CONTENT_URI, new String[]{Contacts._ID, Contacts.DISPLAY_NAME}, null, null, null)) {
            while (contacts.moveToNext()) {
                StringBuilder line = new StringBuilder(contacts.getString(1));
                try (Cursor details = resolver.query(Data.CONTENT_URI, new String[]{Data.DATA1, Data.DATA2},
                        Data.CONTACT_ID + " = ? AND " + Data.MIMETYPE + " IN (?, ?)",
                        new String[]{contacts.getString(0), Phone.CONTENT_ITEM_TYPE, Email.CONTENT_ITEM_TYPE}, Data.DATA1)) {
                    while (details.moveToNext()) {
                        line.append(' ').append(details.getString(0)).append('/').append(details.getString(1));
                    }
                }
                out.add(line.toString());
            }
        }
        // Sorted by the whole line, so the order of contacts in the provider does not matter.
        Collections.sort(out);
        // Meant for the two addPeople contacts only; any more or fewer fails here.
        assertEquals(2, out.size());
        return out;
    }

    private static String describe(List<VCard> cards) {
        List<String> out = new ArrayList<>();
        for (VCard card : cards) {
            List<String> tels = new ArrayList<>();
            // Only the first type of each number is kept, which is what CARDS spells out.
            card.getTelephoneNumbers().forEach(t -> tels.add(t.getText() + " " + t.getTypes().get(0).getValue()));
            List<String> emails = new ArrayList<>();
            card.getEmails().forEach(e -> emails.add(e.getValue() + " " + e.getTypes().get(0).getValue()));
            List<String> notes = new ArrayList<>();
            card.getNotes().forEach(n -> notes.add(n.getValue()));
            Collections.sort(tels);
            Collections.sort(emails);
            out.add(card.getFormattedName().getValue() + " tel" + tels + " email" + emails + " note" + notes
                    + " im" + card.getImpps().stream().map(i -> i.getUri().toString()).collect(Collectors.toList())
                    + " org" + (card.getOrganization() == null ? "[]" : card.getOrganization().getValues())
                    + " bday " + (card.getBirthday() == null ? "-"
                    : new SimpleDateFormat("yyyy-MM-dd").format(card.getBirthday().getDate())));
        }
        return out.toString();
    }
}
