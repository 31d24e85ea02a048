/*
 * A plain record with public fields and no checks; callers fill and read the fields directly.
 */
package app.backup.model;

/**
 * One backup file of the backup list; iconResId is set separately through setIconResId.
 */
public class BackupFileRecord {
    public String size;
    public String path;
    public String date;
    public String fileName;
    public int iconResId;

    public void setIconResId(int i) {
        this.iconResId = i;
    }
}
