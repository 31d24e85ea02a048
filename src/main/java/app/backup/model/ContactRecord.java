package app.backup.model;

/**
 * Holder for one contact's fields; iconResId is set separately through setIconResId.
 */
public class ContactRecord {
    public String address;
    public String email;
    public String name;
    public String phone;
    public int iconResId;

    public void setIconResId(int i) {
        this.iconResId = i;
    }
}
