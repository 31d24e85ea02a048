// Stand-in for the alert-dialog library's icon visibility (renamed d.i.a.a.h).
package d.i.a.a;

public enum h {
    Visible, Gone
}
