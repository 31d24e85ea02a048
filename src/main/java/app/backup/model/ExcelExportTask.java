/*
 * Exports the contacts returned by the Contacts provider into a new .xls workbook in the backup
 * folder, as an AsyncTask driven by the backup activity. doInBackground sets up the merged heading
 * cells, then writes one row per contact from row 3: the display name in column 0, phones through
 * writePhoneNumbers in columns 1 to 7, and emails through writeEmails from column 8. The
 * phoneHeader and emailHeader flags let the row 2 sub-header labels go in at most once per
 * instance. For each contact, an ExcelProgressUpdate reading processedCount is posted to the UI
 * thread. The returned path, or null, reaches onPostExecute, which picks the message for the
 * activity.
 */
package app.backup.model;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import app.common.helpers.AppHelpers;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactBackup_Activity;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;

import java.io.File;

import jxl.SheetSettings;
import jxl.Workbook;
import jxl.format.Alignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class ExcelExportTask extends AsyncTask {
    public final ContactBackup_Activity activity;
    /**
     * Stays true until the first phone that parses and is added; nothing in this class sets it
     * back.
     */
    public boolean phoneHeader = true;
    /**
     * doInBackground resets this to zero and adds one per contact; ExcelProgressUpdate reads it as
     * the processed count.
     */
    public int processedCount = 0;
    /**
     * Cleared on the first writeEmails call whether or not that contact has emails, so the email
     * labels are tried with the first contact.
     */
    public boolean emailHeader = true;


    public ExcelExportTask (ContactBackup_Activity activity) {
        this.activity = activity;
    }

    /**
     * Writes one contact's phones into the given row, each at the column equal to its type number, or at
     * the Other column 7 for custom (0) and higher types; rows whose type does not parse are skipped.
     */
    public void writePhoneNumbers(ContentResolver contentResolver, String contactId, WritableSheet writableSheet, int row) {
        Cursor cursor = contentResolver.query(Phone.CONTENT_URI, null, "contact_id = ?", new String[]{contactId}, null);
        int phoneIndex = cursor.getColumnIndex("data1");
        while (cursor.moveToNext()) {
            try {
                // The phone type (data2) selects the column
                int type = Integer.parseInt(cursor.getString(cursor.getColumnIndex("data2")));
                // For example, a mobile number (type 2) lands in column 2 under "Mobile" and a
                // pager (type 6) in column 6; two numbers of one type for a contact fall on the
                // same cell.
                writableSheet.addCell(new Label(type >= 1 && type <= Phone.TYPE_OTHER ? type : Phone.TYPE_OTHER, row, cursor.getString(phoneIndex)));
                // The labels are written only after some contact's phone has been added, so a
                // sheet with no such phone has no phone labels in row 2. A failing label stops the
                // labels after it.
                if (this.phoneHeader) {
                    this.phoneHeader = false;
                    try {
                        writableSheet.addCell(new Label(1, 2, "Home"));
                        writableSheet.addCell(new Label(2, 2, "Mobile"));
                        writableSheet.addCell(new Label(3, 2, "Work"));
                        writableSheet.addCell(new Label(4, 2, "Fax Work"));
                        writableSheet.addCell(new Label(5, 2, "Fax Home"));
                        writableSheet.addCell(new Label(6, 2, "Pager"));
                        writableSheet.addCell(new Label(7, 2, "Other"));
                    } catch (Exception e) {
                        System.out.println("MainActivity.queryAllPhoneNumbersForContact()");
                    }
                }
            } catch (Exception e2) {
                System.out.println("MainActivity.queryAllPhoneNumbersForContact()");
            }
        }
        cursor.close();
        try {
            cursor.close();
        } catch (Exception e3) {
            System.out.println("MainActivity.queryAllPhoneNumbersForContact()");
        }
    }

    @Override
    public Object doInBackground(Object[] params) {
        String excel_filepath = AppHelpers.getBackupFolder(activity) + "contact_" + AppUtils.currentTimestamp() + ".xls";
        processedCount = 0;
        ContentResolver resolver = activity.getContentResolver();
        Cursor contacts = resolver.query(Contacts.CONTENT_URI, null, null, null, null);
        try {
            File excelFile = new File(excel_filepath);
            excelFile.createNewFile();
            WritableWorkbook workbook = Workbook.createWorkbook(excelFile);
            WritableSheet sheet = workbook.createSheet("Contacts", 0);
            // mergeCells takes column, row, column, row: the name heading spans column 0 over rows
            // 0 to 2, the phone heading spans columns 1 to 7 over rows 0 and 1, and the email
            // heading spans columns 8 to 10 over rows 0 and 1, which leaves row 2 for the per-type
            // labels.
            sheet.mergeCells(0, 0, 0, 2);
            sheet.mergeCells(1, 0, 7, 1);
            sheet.mergeCells(8, 0, 10, 1);
            SheetSettings settings = sheet.getSettings();
            settings.setDefaultColumnWidth(28);
            settings.setDefaultRowHeight(560);
            int total = contacts.getCount();
            // With no contacts the headings are skipped, but the workbook is still written and its
            // path is returned as a success.
            if (total > 0) {
                Label label;
                String contact_id;
                WritableCellFormat headerFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD));
                headerFormat.setAlignment(Alignment.CENTRE);
                sheet.addCell(new Label(0, 0, "Full Name", headerFormat));
                sheet.addCell(new Label(1, 0, "Phone Number", headerFormat));
                sheet.addCell(new Label(8, 0, "Email", headerFormat));
                // Contact rows start below the header rows
                int row = 3;
                while (contacts.moveToNext()) {
                    processedCount++;
                    // The percentage is multiplied before integer division, e.g. contact 3 of 7
                    // gives 300 / 7 = 42; total is above zero here.
                    activity.runOnUiThread(new ExcelProgressUpdate(this, total, (processedCount * 100) / total));
                    contact_id = contacts.getString(contacts.getColumnIndex("_id"));
                    // A failing name is swallowed, so the contact still gets its phones and emails
                    // in this row.
                    try {
                        label = new Label(0, row, contacts.getString(contacts.getColumnIndex("display_name")));
                        sheet.addCell(label);
                    } catch (Exception e2) {
                    }
                    // Both helpers write into the same row index as the name, so each contact
                    // takes exactly one row.
                    writePhoneNumbers(resolver, contact_id, sheet, row);
                    writeEmails(resolver, contact_id, sheet, row);
                    row ++;
                }
            }
            // Reached only if nothing above throws; otherwise the created file is left as it was and
            // no path is returned.
            workbook.write();
            workbook.close();
            try {
                contacts.close();
            } catch (Exception e) {
                System.out.println("MainActivity.allMobileContact()");
            }
        } catch (Exception e1) {
            // Any exception, such as a file that cannot be created or a cell that cannot be added,
            // yields null, which onPostExecute reports as a failed backup.
            System.out.println("MainActivity.allMobileContact()");
            return null;
        } catch (Throwable th) {
            try {
                contacts.close();
            } catch (Exception e2) {
                System.out.println("MainActivity.allMobileContact()");
            }
            return null;
        }
        return excel_filepath;
    }


    /**
     * Writes one contact's emails into the given row at column type + 7, e.g. type 1 lands in column 8, and
     * custom (0) at the Other column 10; unparseable types are skipped.
     */
    public void writeEmails(ContentResolver contentResolver, String contactId, WritableSheet writableSheet, int row) {
        Cursor cursor = contentResolver.query(Email.CONTENT_URI, null, "contact_id = ?", new String[]{contactId}, null);
        int emailIndex = cursor.getColumnIndex("data1");
        // The labels over columns 8 to 11 match type + 7 for email types 1 to 4.
        if (this.emailHeader) {
            this.emailHeader = false;
            try {
                writableSheet.addCell(new Label(8, 2, "Home"));
                writableSheet.addCell(new Label(9, 2, "Work"));
                writableSheet.addCell(new Label(10, 2, "Other"));
                writableSheet.addCell(new Label(11, 2, "Mobile"));
            } catch (Exception e) {
                // If a label fails, the rows are written here instead; this leaves the cursor past
                // its last row, so the loop below adds nothing more.
                while (cursor.moveToNext()) {
                    try {
                        int type = Integer.parseInt(cursor.getString(cursor.getColumnIndex("data2")));
                        writableSheet.addCell(new Label((type >= 1 && type <= Email.TYPE_MOBILE ? type : Email.TYPE_OTHER) + 7, row, cursor.getString(emailIndex)));
                    } catch (Exception e2) {
                    }
                }
            }
        }
        // Works as a while loop over moveToNext; an address whose type does not parse is skipped
        // without ending the loop.
        do {
            if (!cursor.moveToNext()) {
                break;
            }
            try {
                // Email columns follow the phone columns, offset by the email type; custom (0) goes
                // to Other
                int type = Integer.parseInt(cursor.getString(cursor.getColumnIndex("data2")));
                writableSheet.addCell(new Label((type >= 1 && type <= Email.TYPE_MOBILE ? type : Email.TYPE_OTHER) + 7, row, cursor.getString(emailIndex)));
            } catch (Exception e2) {
            }
        } while (true);
        cursor.close();
        try {
            cursor.close();
        } catch (Exception e3) {
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // Runs on the UI thread with doInBackground's result; a null path selects the failure
        // message, and the path is passed on either way.
        String path = (String) result;
        activity.onFinish(path, activity.getString(path != null ? R.string.succussfully : R.string.backup_failed));
    }

    @Override
    public void onPreExecute() {
        activity.onTaskStart();
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        Integer[] progress = (Integer[]) values;
        activity.onProgress(progress);
    }
}
