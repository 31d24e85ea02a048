package app.backup.model;

/**
 * Runs on the UI thread; processedCount is read when this runs, so it may be ahead of index.
 */
public class VcfProgressUpdate implements Runnable {
    public final VcfExportTask owner;
    public final int index;
    public final int total;

    public VcfProgressUpdate(VcfExportTask owner,int total, int index) {
        this.owner = owner;
        this.index = index;
        this.total = total;
    }

    @Override
    public void run() {
        // Passes total, processed count and percentage to the activity
        VcfExportTask.getActivity(this.owner).onProgress(total, this.owner.processedCount, index);
    }
}
