/*
 * Holds a string value and an enabled flag; toString returns the value.
 */
package app.backup.model;

public class NamedItem {
    public String value;
    public boolean enabled;

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
