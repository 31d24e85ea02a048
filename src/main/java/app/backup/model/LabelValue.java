/*
 * Holds a column index with a label and a value, as plain fields.
 */
package app.backup.model;

public class LabelValue {
    public int column;
    public String label;
    public String value;
}
