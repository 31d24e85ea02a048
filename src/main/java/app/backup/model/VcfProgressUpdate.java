package app.backup.model;

/**
 * Runs on the UI thread; processedCount is read when this runs, so it may be ahead of percent.
 */
public class VcfProgressUpdate implements Runnable {
    public final VcfExportTask owner;
    public final int percent;
    public final int total;

    public VcfProgressUpdate(VcfExportTask owner,int total, int percent) {
        this.owner = owner;
        this.percent = percent;
        this.total = total;
    }

    @Override
    public void run() {
        // Passes total, processed count and percentage to the activity
        this.owner.activity.onProgress(total, this.owner.processedCount, percent);
    }
}
