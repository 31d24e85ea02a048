/*
 * Carries one progress snapshot from ExcelContactImporter to the UI thread. It passes the full
 * sheet row count (header rows included), the importer's processed count as read at run time, and
 * the percent.
 */
package app.backup.model;

public class ProgressRunnable implements Runnable {
    public final int percent;
    public final int total;
    public final ExcelContactImporter task;

    public ProgressRunnable(ExcelContactImporter importer, int rowCount, int percent) {
        this.task = importer;
        this.total = rowCount;
        this.percent = percent;
    }

    @Override
    public void run() {
        task.callback.onProgress(this.total, task.processedRows, this.percent);
    }
}
