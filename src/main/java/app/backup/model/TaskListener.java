/*
 * Callbacks through which import and export tasks report their start, progress and completion.
 */
package app.backup.model;

public interface TaskListener {
    void onTaskStart();
    void onFinish(String path, String message);
    void onProgress(Integer... progress);
}
