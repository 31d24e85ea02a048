package app.backup.model;

/**
 * Holder for one contact's fields; rowIndex is set separately through setRowIndex.
 */
public class ContactRecord {
    public String address;
    public String email;
    public String name;
    public String phone;
    public int rowIndex;

    public void setRowIndex(int i) {
        this.rowIndex = i;
    }
}
