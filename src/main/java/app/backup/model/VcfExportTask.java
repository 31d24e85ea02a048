/*
 * Exports the contacts returned by the Contacts provider into one .vcf file in the backup folder,
 * as an AsyncTask driven by the backup activity. For each contact, doInBackground builds a fresh
 * vCard 3.0 and fills it with the display name and the first note, then calls the add helpers.
 * Each helper runs its own query keyed by the contact id. The cards are serialized with ez-vcard
 * and appended to a single writer. An update carrying the processed count and the percentage is
 * posted to the UI thread through VcfProgressUpdate. The returned path, or null on failure,
 * reaches onPostExecute, which picks the message shown by the activity.
 */
package app.backup.model;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;

import app.common.helpers.AppHelpers;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactBackup_Activity;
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

public class VcfExportTask extends AsyncTask {

    public final ContactBackup_Activity activity;
    /**
     * doInBackground resets this to zero and adds one per contact; VcfProgressUpdate reads it on
     * the UI thread.
     */
    public int processedCount = 0;
    public VcfExportTask (ContactBackup_Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object doInBackground(Object[] params) {
        String fullPath = AppHelpers.getBackupFolder(activity) + "contact_" + AppUtils.currentTimestamp() + ".vcf";
        VCard card;

        processedCount = 0;

        File destFile = new File(fullPath);
        // A failed create is ignored here; the FileOutputStream below also creates the file, and a
        // real failure surfaces there as an exception.
        if (!destFile.exists()) {
            try {
                destFile.createNewFile();
            } catch (Exception e) {
            }
        }

        try {
            // FileOutputStream truncates any existing file. The writer encodes with the platform
            // default charset.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(destFile)));
            String id;
            ContentResolver contentResolver = activity.getContentResolver();
            Cursor contacts = contentResolver.query(Contacts.CONTENT_URI, null, null, null, null);
            // With no contacts, nothing is written, yet the empty file's path is still returned as
            // a success.
            int total = contacts.getCount();
            if (total > 0) {
                while (contacts.moveToNext()) {
                    processedCount++;
                    // For example, contact 1 of 3 gives 100 / 3 = 33 percent through integer
                    // division.
                    activity.runOnUiThread(new VcfProgressUpdate(this,total, (processedCount*100)/total));
                    card = new VCard(VCardVersion.V3_0);
                    id = contacts.getString(contacts.getColumnIndex("_id"));
                    try {
                        String name = contacts.getString(contacts.getColumnIndex("display_name"));
                        // A contact without a display name gets no FN property. A failure here is
                        // only printed, and the contact is still exported.
                        if (name != null) {
                            card.setFormattedName(name);
                        }
                    } catch (Exception e2) {
                        System.out.println("MainActivity.getDisplayName()");
                    }
                    addPhoneNumbers(contentResolver, id, card);
                    try {
                        // Only the first note row is used, with data1 as its text. A failing query
                        // is caught so the remaining properties are still added.
                        Cursor cNote = contentResolver.query(Data.CONTENT_URI, null, "contact_id = ? AND mimetype = ?", new String[]{id, "vnd.android.cursor.item/note"}, null);
                        if (cNote.moveToFirst()) {
                            card.addNote(cNote.getString(cNote.getColumnIndex("data1")));
                        }
                        cNote.close();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }

                    addInstantMessaging(contentResolver, id, card);
                    addEmails(contentResolver, id, card);
                    addOrganization(contentResolver, id, card);
                    addBirthday(contentResolver, id, card);
                    addWebsite(contentResolver, id, card);
                    // Each card is serialized on its own as vCard 3.0 and followed by a newline,
                    // so the file holds one vCard block per contact in cursor order.
                    String vcardText = Ezvcard.write(card).version(VCardVersion.V3_0).go();
                    writer.write(vcardText);
                    writer.newLine();

                }
            }
            // Closing flushes the buffered text; until then part of the output may not be in the
            // file.
            writer.close();
            contacts.close();
        } catch (Exception e3) {
            e3.printStackTrace();
            // No path tells onPostExecute that writing failed.
            return null;
        }
        return fullPath;
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        Integer[] progress = (Integer[]) values;
        activity.onProgress(progress);
    }

    @Override
    public void onPostExecute(Object result) {
        String path = (String) result;
        activity.onFinish(path, activity.getString(path != null ? R.string.vcf_succussfully : R.string.backup_failed));
    }

    @Override
    public void onPreExecute() {
        activity.onTaskStart();
    }

    /**
     * Each phone row becomes a TEL property. Home, mobile and work map to HOME, CELL and WORK,
     * Other (7) maps to TEXTPHONE, and anything else, such as work fax (4), pager (6) or custom
     * (0), maps to PREF.
     */
    public final void addPhoneNumbers(ContentResolver contentResolver, String id, VCard card) {
        int type = -1;
        Cursor pCur = contentResolver.query(Phone.CONTENT_URI, null, "contact_id = ?", new String[]{id}, null);
        while (pCur.moveToNext()) {
            type = pCur.getInt(pCur.getColumnIndex("data2"));
            String phone = pCur.getString(pCur.getColumnIndex("data1"));
            if (type == Phone.TYPE_HOME) {
                card.addTelephoneNumber(phone, TelephoneType.HOME);
            } else if (type == Phone.TYPE_MOBILE) {
                card.addTelephoneNumber(phone, TelephoneType.CELL);
            } else if (type == Phone.TYPE_WORK) {
                card.addTelephoneNumber(phone, TelephoneType.WORK);
            } else if (type == Phone.TYPE_OTHER) {
                card.addTelephoneNumber(phone, TelephoneType.TEXTPHONE);
            } else {
                card.addTelephoneNumber(phone, TelephoneType.PREF);
            }
        }
        pCur.close();
    }

    /**
     * Home and work keep their type, and every other type, mobile included, is tagged PREF.
     */
    public final void addEmails(ContentResolver contentResolver, String id, VCard card) {
        // Each matching row becomes a separate EMAIL property, in the order the provider returns
        // them.
        Cursor emails = contentResolver.query(Email.CONTENT_URI, null, "contact_id = " + id, null, null);
        while (emails.moveToNext()) {
            int type = emails.getInt(emails.getColumnIndex("data2"));
            String email = emails.getString(emails.getColumnIndex("data1"));

            if (type == Email.TYPE_HOME) {
                card.addEmail(email, EmailType.HOME);
            } else if(type == Email.TYPE_WORK){
                card.addEmail(email, EmailType.WORK);
            }else {
                card.addEmail(email, EmailType.PREF);
            }
        }
        emails.close();
    }

    /**
     * Only the first IM row is used; protocol (data5) values 0, 1, 3 and 6 map to AIM, MSN, Skype and ICQ,
     * anything else to Yahoo. Any failure leaves the card without an IM entry.
     */
    public final void addInstantMessaging(ContentResolver contentResolver, String contactId, VCard card) {
        try {
            // IM rows are read from the generic data table by their item type.
            Cursor cIM = contentResolver.query(Data.CONTENT_URI, null, "contact_id = ? AND mimetype = ?", new String[]{contactId, "vnd.android.cursor.item/im"}, null);
            if (cIM.moveToFirst()) {
                String handle = cIM.getString(cIM.getColumnIndex("data1"));
                switch (cIM.getInt(cIM.getColumnIndex("data5"))) {
                    case Im.PROTOCOL_AIM:
                        card.addImpp(Impp.aim(handle));
                        break;
                    case Im.PROTOCOL_MSN:
                        card.addImpp(Impp.msn(handle));
                        break;
                    case Im.PROTOCOL_SKYPE:
                        card.addImpp(Impp.skype(handle));
                        break;
                    case Im.PROTOCOL_ICQ:
                        card.addImpp(Impp.icq(handle));
                        break;
                    default:
                        card.addImpp(Impp.yahoo(handle));
                        break;
                }
            }
            cIM.close();
        } catch (Exception e) {
        }
    }

    /**
     * Only the first website row is used, and its data1 becomes the card's URL; a failure is
     * printed and the card is kept without it.
     */
    public final void addWebsite(ContentResolver cr, String id, VCard card) {
        try {
            Cursor cWebsite = cr.query(Data.CONTENT_URI, null, "contact_id = ? AND mimetype = ?", new String[]{id, "vnd.android.cursor.item/website"}, null);
            if (cWebsite.moveToFirst()) {
                card.addUrl(cWebsite.getString(cWebsite.getColumnIndex("data1")));
            }
            cWebsite.close();
        } catch (Exception e) {
            System.out.println("MainActivity.get_UserWebsite()");
        }
    }

    /**
     * Only the first organization row is read: data1 supplies the company for ORG and data4 the
     * job title for TITLE.
     */
    public final void addOrganization(ContentResolver contentResolver, String id, VCard card) {
        try {

            Cursor cOrgz = contentResolver.query(Data.CONTENT_URI, null, "contact_id = ? AND mimetype = ?", new String[]{id,  "vnd.android.cursor.item/organization"}, null);
            if (cOrgz.moveToFirst()) {
                String company = cOrgz.getString(cOrgz.getColumnIndex("data1"));
                String title = cOrgz.getString(cOrgz.getColumnIndex("data4"));
                card.setOrganization(company);

                card.addTitle(title);
                System.out.println("this is my organization");

            }
            cOrgz.close();
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    public final void addBirthday(ContentResolver contentResolver, String id, VCard card) {
        try {
            // Selects birthday events with only data1 projected, ordered by display_name.
            Cursor cBDay = contentResolver.query(Data.CONTENT_URI, new String[]{"data1"}, "contact_id = " + id + " AND " + "mimetype" + " = '" + "vnd.android.cursor.item/contact_event" + "' AND " + "data2" + " = " + Event.TYPE_BIRTHDAY, null, "display_name");
            if (cBDay.getCount() > 0) {
                while (cBDay.moveToNext()) {
                    // Each row replaces the birthday set before it, so the last row wins. data1
                    // must parse as yyyy-MM-dd, e.g. 1990-04-12; otherwise the ParseException ends
                    // the loop through the catch and keeps any birthday already set.
                    card.setBirthday(new Birthday(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(cBDay.getString(0))));
                    System.out.println("MainActivity.getBirthDay()");
                }
            }
            cBDay.close();
        } catch (Exception e) {

        }
    }
}
