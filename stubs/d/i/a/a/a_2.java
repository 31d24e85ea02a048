// Stand-in for the alert-dialog library's dialog animation (renamed d.i.a.a.a_2): POP scales the dialog in and out.
package d.i.a.a;

public enum a_2 {
    POP
}
