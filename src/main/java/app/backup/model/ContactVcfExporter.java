/*
 * Writes every contact on the device into one vCard 3.0 file in the backup folder on a background
 * thread, then hands the file path to a TaskListener. doInBackground creates the folder and a
 * timestamped file and walks the Contacts table. For each contact it builds a VCard by calling
 * helper methods, each of which queries the Data table for one kind of detail. Each card is
 * serialized and written, followed by a newline. onPostExecute turns a non-null path into the
 * success message and null into the failure message.
 */
package app.backup.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import app.common.helpers.AppHelpers;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.VCardVersion;
import ezvcard.parameter.EmailType;
import ezvcard.parameter.TelephoneType;
import ezvcard.property.Birthday;
import ezvcard.property.Impp;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ContactVcfExporter extends AsyncTask {

    /**
     * Only onFinish is called on it from this class; nothing here calls onTaskStart or onProgress.
     */
    public final TaskListener callback;
    public final Context context;
    /**
     * Reset to zero at the start of each export and raised once per contact row before that
     * contact's fields are read, so it counts contacts visited, not cards written.
     */
    public int exportedCount = 0;

    public ContactVcfExporter(Context context, TaskListener listener) {
        this.context = context;
        this.callback = listener;
    }

    /**
     * Adds every phone row of the contact, with the id bound as a query argument rather than
     * written into the filter.
     */
    public final void addPhones(ContentResolver resolver, String contactId, VCard vCard) {
        Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{contactId}, null);

        while (phones.moveToNext()) {
            int type = phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
            String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

            // Home, work and mobile map to HOME, WORK and CELL, and TYPE_OTHER maps to TEXTPHONE.
            // Every remaining type falls to PREF; where the default label sits inside the switch
            // does not change which case matches.
            switch (type) {
                case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                    vCard.addTelephoneNumber(phoneNumber, TelephoneType.HOME);
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                    vCard.addTelephoneNumber(phoneNumber, TelephoneType.WORK);
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                    vCard.addTelephoneNumber(phoneNumber, TelephoneType.CELL);
                    break;
                default:
                    vCard.addTelephoneNumber(phoneNumber, TelephoneType.PREF);
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                    vCard.addTelephoneNumber(phoneNumber, TelephoneType.TEXTPHONE);
                    break;
            }
        }
        phones.close();
    }

    public final void addBirthday(ContentResolver resolver, String contactId, VCard vCard) {
        try {
            // Selects birthday-type Event rows. contactId and the mime type are written straight
            // into the filter text rather than bound.
            String whereBirthday = ContactsContract.Data.CONTACT_ID + " = " + contactId + " AND " +
                    ContactsContract.Data.MIMETYPE + " = '" + ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE + "' AND " +
                    ContactsContract.CommonDataKinds.Event.TYPE + " = " + ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY;

            String[] birthdayFields = {ContactsContract.CommonDataKinds.Event.START_DATE};
            Cursor birthdays = resolver.query(ContactsContract.Data.CONTENT_URI,
                    birthdayFields, whereBirthday, null, ContactsContract.Data.DISPLAY_NAME_PRIMARY);
            if (birthdays.getCount() > 0) {
                while (birthdays.moveToNext()) {
                    // Each START_DATE is parsed as yyyy-MM-dd in English. setBirthday replaces the
                    // previous value, so with several rows the last one in display-name order
                    // stays. A date in another form throws and ends the method silently, keeping
                    // any birthday already set.
                    Birthday birthday = new Birthday(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                            .parse(birthdays.getString(0)));
                    vCard.setBirthday(birthday);
                    System.out.println("MainActivity.getBirthDay()");
                }
            }
            birthdays.close();
        } catch (Exception e) {
        }

    }

    public final void addImpp(ContentResolver resolver, String contactId, VCard vCard) {

        try {
            // Only the first IM row is used, so a contact with several handles exports just one.
            String imWhere = ContactsContract.Data.CONTACT_ID + " = ? AND " +
                    ContactsContract.Data.MIMETYPE + " = ?";
            String[] imWhereParams = new String[]{contactId, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE};
            Cursor imCursor = resolver.query(ContactsContract.Data.CONTENT_URI, null, imWhere, imWhereParams, null);

            if (imCursor.moveToFirst()) {
                String handle = imCursor.getString(imCursor.getColumnIndex(ContactsContract.CommonDataKinds.Im.DATA));
                int protocol = imCursor.getInt(imCursor.getColumnIndex(ContactsContract.CommonDataKinds.Im.PROTOCOL));

                switch (protocol) {
                    case ContactsContract.CommonDataKinds.Im.PROTOCOL_SKYPE:
                        vCard.addImpp(Impp.skype(handle));
                        break;

                    case ContactsContract.CommonDataKinds.Im.PROTOCOL_ICQ:
                        vCard.addImpp(Impp.icq(handle));
                        break;

                    case ContactsContract.CommonDataKinds.Im.PROTOCOL_AIM:
                        vCard.addImpp(Impp.aim(handle));
                        break;

                    case ContactsContract.CommonDataKinds.Im.PROTOCOL_MSN:
                        vCard.addImpp(Impp.msn(handle));
                        break;

                    // Any protocol not matched above, including custom or unknown ones, goes
                    // through Impp.yahoo.
                    default:
                        vCard.addImpp(Impp.yahoo(handle));
                        break;
                }
            }
            imCursor.close();
        } catch (Exception e) {
        }
    }

    public final void addOrganization(ContentResolver resolver, String contactId, VCard vCard) {
        try {
            // Uses the first organization row only. Company and title are added even if either is
            // null, and any failure is printed and skipped so the rest of the card still gets
            // built.
            String organizationWhere = ContactsContract.Data.CONTACT_ID + " = ? AND " +
                    ContactsContract.Data.MIMETYPE + " = ?";
            String[] organizationWhereParams = new String[]{contactId, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE};
            Cursor organizationCursor = resolver.query(ContactsContract.Data.CONTENT_URI, null, organizationWhere, organizationWhereParams, null);
            if (organizationCursor.moveToFirst()) {
                String organizationName = organizationCursor.getString(organizationCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY));
                String title = organizationCursor.getString(organizationCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE));
                vCard.setOrganization(organizationName);
                vCard.addTitle(title);
                System.out.println("this is my organization");
            }
            organizationCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object doInBackground(Object[] params) {
        // The folder is created when absent. The result of mkdirs is not checked here; a failure
        // shows up later when the file is opened.
        String path = AppHelpers.getBackupFolder(context);
        File fileDir = new File(path);
        if (!fileDir.exists())
            fileDir.mkdirs();

        // The folder string is joined to the file name with no separator, so it must already end
        // in one. The name is "contact_", then the AppUtils timestamp, then ".vcf".
        String filePath = AppHelpers.getBackupFolder(context) + "contact_" + AppUtils.currentTimestamp() + ".vcf";

        exportedCount = 0;
        File vcfFile = new File(filePath);
        // A failed createNewFile is ignored because FileOutputStream below creates or truncates
        // the file itself, and any failure there lands in the outer catch.
        if (!vcfFile.exists()) {
            try {
                vcfFile.createNewFile();
            } catch (Exception ignored) {
            }
        }
        try {
            // An OutputStreamWriter built without a charset encodes the card text in the platform
            // default encoding.
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(
                            new FileOutputStream(vcfFile)));


            ContentResolver resolver = context.getContentResolver();
            // Queries all contacts with every column. A null cursor throws on getCount, and the
            // outer catch handles it.
            Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            int total = cursor.getCount();
            if (total > 0) {
                while (cursor.moveToNext()) {
                    exportedCount++;

                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                    // A fresh card per contact, so no field carries over from one contact to the
                    // next.
                    VCard vCard = new VCard(VCardVersion.V3_0);

                    try {
                        // Getting Display Name
                        String name = cursor.getString(cursor
                                .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        // A contact without a display name gets no formatted-name property.
                        if (name != null)
                            vCard.setFormattedName(name);

                    } catch (Exception e) {
                        System.out.println("MainActivity.getDisplayName()");
                    }

                    // Phones and emails are not wrapped in try, unlike the other fields, so their
                    // failures stop the whole loop and the export is reported as failed.
                    addPhones(resolver, contactId, vCard);

                    // Get note
                    try {
                        // Only the first note row is used, matched by contact id and the note mime
                        // type.
                        String noteWhere = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
                        String[] noteWhereParams = new String[]{contactId, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE};
                        Cursor noteCursor = resolver.query(ContactsContract.Data.CONTENT_URI, null, noteWhere, noteWhereParams, null);
                        if (noteCursor.moveToFirst()) {
                            String note = noteCursor.getString(noteCursor.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE));
                            vCard.addNote(note);
                        }
                        noteCursor.close();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    addImpp(resolver, contactId, vCard);

                    addEmails(resolver, contactId, vCard);

                    addOrganization(resolver, contactId, vCard);

                    addBirthday(resolver, contactId, vCard);

                    addWebsite(resolver, contactId, vCard);

                    // Ezvcard.write(...).go() returns the text of this single card in version 3.0,
                    // and newLine separates it from the next card.
                    writer.write(Ezvcard.write(vCard).version(VCardVersion.V3_0).go());
                    writer.newLine();
                }
            }
            writer.close();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            // No path tells onPostExecute that writing failed.
            return null;
        }
        // Returned even when there are no contacts; in that case the file exists but is empty.
        return filePath;
    }

    /**
     * Adds the first website row only. A failure prints a marker line and leaves the card without
     * a URL.
     */
    public final void addWebsite(ContentResolver resolver, String contactId, VCard vCard) {
        try {
            String websiteWhere = ContactsContract.Data.CONTACT_ID + " = ? AND " +
                    ContactsContract.Data.MIMETYPE + " = ?";
            String[] webWhereParams = new String[]{contactId, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE};
            Cursor webCursor = resolver.query(ContactsContract.Data.CONTENT_URI, null, websiteWhere, webWhereParams, null);
            if (webCursor.moveToFirst()) {
                vCard.addUrl(webCursor.getString(webCursor.getColumnIndex(ContactsContract.CommonDataKinds.Website.URL)));
            }
            webCursor.close();
        } catch (Exception e) {
            System.out.println("MainActivity.get_UserWebsite()");
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // The result is the path from doInBackground, or null when it failed, and it selects
        // vcf_succussfully or backup_failed for the message.
        String filePath = (String) result;
        callback.onFinish(filePath, context.getString(filePath != null ? R.string.vcf_succussfully : R.string.backup_failed));
    }

    /**
     * Throws instead of catching, like addPhones. Home and work keep their types, and other types,
     * mobile included, are written as PREF.
     */
    public final void addEmails(ContentResolver resolver, String contactId, VCard vCard) {
        // The contact id is concatenated into the selection text, not bound as an argument the way
        // addPhones does it.
        Cursor emails = resolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID
                + " = " + contactId, null, null);
        String email;

        while (emails.moveToNext()) {

            int type = emails.getInt(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
            // The Email DATA column holds the address itself.
            email = emails.getString(emails.getColumnIndex(
                    ContactsContract.CommonDataKinds.Email.DATA));

            switch (type) {

                case ContactsContract.CommonDataKinds.Email.TYPE_HOME:
                    vCard.addEmail(email, EmailType.HOME);
                    break;

                case ContactsContract.CommonDataKinds.Email.TYPE_WORK:
                    vCard.addEmail(email, EmailType.WORK);
                    break;

                case ContactsContract.CommonDataKinds.Email.TYPE_MOBILE:
                    vCard.addEmail(email, EmailType.PREF);
                    break;

                default:
                    vCard.addEmail(email, EmailType.PREF);
                    break;
            }
        }
        emails.close();
    }
}
