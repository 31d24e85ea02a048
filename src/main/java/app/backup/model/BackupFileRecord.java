package app.backup.model;

/**
 * One backup file of the backup list; iconResId is set separately through setIconResId.
 */
public class BackupFileRecord {
    public String address;
    public String email;
    public String name;
    public String phone;
    public int iconResId;

    public void setIconResId(int i) {
        this.iconResId = i;
    }
}
