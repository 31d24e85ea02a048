// Stand-in for the alert-dialog library's button action (renamed d.i.a.a.g): run when its button is pressed.
package d.i.a.a;

public interface g {
    void a();
}
