package app.contact.ui;

/**
 * Set as j_3 by RestoreDialogClickListener. Its a() does nothing.
 */
public class RestoreNoopActionListener implements d.i.a.a.g {
    public RestoreNoopActionListener(RestoreDialogClickListener listener) {

    }

    @Override
    public void a() {

    }
}
