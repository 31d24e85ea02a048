/*
 * Imports contacts from the first sheet of a workbook, read with jxl, on a background thread. Rows
 * before index 3 are skipped. Each later row becomes one new raw contact with no account, and its
 * name, phone and email cells go into a batch of ContentProviderOperations that is applied before
 * the next row starts. After each row is counted, progress is posted to the UI thread through
 * ProgressRunnable, and the TaskListener is told when the task starts and finishes. The workbook
 * path is returned on success and null otherwise.
 */
package app.backup.model;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;

import java.io.File;
import java.util.ArrayList;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

public class ExcelContactImporter extends AsyncTask {

    /**
     * Receives onTaskStart, per-row progress through ProgressRunnable, and onFinish.
     */
    public final TaskListener callback;
    public final Activity activity;
    /**
     * Counts rows begun and is never reset, so it relies on one run per instance. ProgressRunnable
     * reads it when it runs, which may be after further rows were counted.
     */
    public int processedRows = 0;

    public ExcelContactImporter(TaskListener listener, Activity activity) {
        this.callback = listener;
        this.activity = activity;
    }

    @Override
    public Object doInBackground(Object[] params) {
        // The params array itself must be a String[] whose first element is the workbook path,
        // because the cast applies to the array, not to its elements.
        String path = ((String[]) params)[0];

        File file = new File(path);
        // A missing file skips straight to returning null.
        if (file.exists()) {
            try {
                Workbook workbook = Workbook.getWorkbook(file);
                Cell cell;
                Sheet sheet = workbook.getSheet(0);
                int rowCount = sheet.getRows();
                int columnCount = sheet.getColumns();

                // The first three rows are treated as headers. A sheet with three rows or fewer
                // imports nothing but still returns the path as a success.
                if (rowCount > 3) {
                    for (int row = 3; row < rowCount; row++) {
                        ArrayList<ContentProviderOperation> ops =
                                new ArrayList<>();
                        processedRows++;
                        // Percent of data rows done. With 13 rows there are 10 data rows, so the
                        // first row gives 1 * 100 / 10 = 10 and the last gives 100.
                        int percent = (processedRows * 100) / (rowCount - 3);
                        activity.runOnUiThread(new ProgressRunnable(this, rowCount, percent));
                        // Always 0 because ops is new for each row. The Data inserts use it as a
                        // back reference to the raw contact id produced by the first operation.
                        int rawContactInsertIndex = ops.size();
                        // A null account type and name create a local contact that is not tied to
                        // any sync account.
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                                .build());

                        // Every column of the sheet is read, but only columns 0 to 11 match a
                        // case; later columns are ignored.
                        for (int column = 0; column < columnCount; column++) {
                            cell = sheet.getCell(column, row);
                            String contents = cell.getContents();
                            if (contents != null) {
                                // Empty or all-space cells add nothing, so an all-blank row still
                                // inserts an empty raw contact.
                                if (!contents.trim().equals("")) {
                                    switch (column) {
                                        case 0:
                                            // Column 0 is the display name, with a repeated last
                                            // word dropped by AppUtils.removeDuplicateWord.
                                            String name = AppUtils.removeDuplicateWord(cell.getContents().trim());
                                            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                                    .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, rawContactInsertIndex)
                                                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                                                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                                                    .build());
                                            break;
                                        case 1:
                                            // Columns 1 to 7 are phones: home, mobile, work, work
                                            // fax, home fax, pager, other. Columns 8 to 11 are
                                            // emails: home, work, other, mobile.
                                            addPhoneRow(ops, rawContactInsertIndex, cell.getContents().trim(), ContactsContract.CommonDataKinds.Phone.TYPE_HOME);
                                            break;
                                        case 2:
                                            addPhoneRow(ops, rawContactInsertIndex, cell.getContents().trim(),  ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                                            break;
                                        case 3:
                                            addPhoneRow(ops, rawContactInsertIndex, cell.getContents().trim(),  ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                                            break;
                                        case 4:
                                            addPhoneRow(ops, rawContactInsertIndex, cell.getContents().trim(),  ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK);
                                            break;
                                        case 5:
                                            addPhoneRow(ops, rawContactInsertIndex, cell.getContents().trim(),  ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME);
                                            break;
                                        case 6:
                                            addPhoneRow(ops, rawContactInsertIndex, cell.getContents().trim(),  ContactsContract.CommonDataKinds.Phone.TYPE_PAGER);
                                            break;
                                        case 7:
                                            addPhoneRow(ops, rawContactInsertIndex, cell.getContents().trim(),  ContactsContract.CommonDataKinds.Phone.TYPE_OTHER);
                                            break;
                                        case 8:
                                            addEmailRow(ops, rawContactInsertIndex, cell.getContents().trim(),  ContactsContract.CommonDataKinds.Email.TYPE_HOME);
                                            break;
                                        case 9:
                                            addEmailRow(ops, rawContactInsertIndex, cell.getContents().trim(),  ContactsContract.CommonDataKinds.Email.TYPE_WORK);
                                            break;
                                        case 10:
                                            addEmailRow(ops, rawContactInsertIndex, cell.getContents().trim(),  ContactsContract.CommonDataKinds.Email.TYPE_OTHER);
                                            break;
                                        case 11:
                                            addEmailRow(ops, rawContactInsertIndex, cell.getContents().trim(),  ContactsContract.CommonDataKinds.Email.TYPE_MOBILE);
                                            break;
                                    }
                                }
                            }
                        }
                        // One batch per row, so contacts from earlier rows stay saved if a later
                        // row throws. That exception ends the loop, and the task reports failure.
                        activity.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
                    }
                }
                workbook.close();
                return path;
            } catch (Exception e) {

                // Any failure, including an unreadable workbook, prints a marker and falls through
                // to return null.
                System.out.println("MainActivity.writeContact()");
            }
        }
        // Null tells onPostExecute that the file was missing or could not be imported.
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        // Success and failure are told apart only by whether result is null.
        String message = activity.getString(result != null ? R.string.contact_save : R.string.restore_failed);
        callback.onFinish((String) result, message);
    }

    @Override
    public void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        callback.onTaskStart();
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        // The values array itself must be an Integer[] for this cast to succeed.
        Integer[] progress = (Integer[]) values;
        callback.onProgress(progress);
    }


    /**
     * Adds an Email data insert whose raw contact id is filled from the result at
     * rawContactInsertIndex in the same batch. It must therefore be applied together with that raw
     * contact insert.
     */
    public final void addEmailRow(ArrayList<ContentProviderOperation> ops, int rawContactInsertIndex, String value, int type) {
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID, rawContactInsertIndex)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Email.DATA, value)
                .withValue(ContactsContract.CommonDataKinds.Email.TYPE, type)
                .build());
    }

    /**
     * Works like addEmailRow, but stores a phone number with the given Phone type.
     */
    public final void addPhoneRow(ArrayList<ContentProviderOperation> ops, int rawContactInsertIndex, String value, int type) {
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, rawContactInsertIndex)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, value)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, type)
                .build());
    }
}
