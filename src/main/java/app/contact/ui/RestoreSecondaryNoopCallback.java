package app.contact.ui;

/**
 * Set as j_3 by RestoreRetryDialogClickListener. Its a() does nothing.
 */
public class RestoreSecondaryNoopCallback implements d.i.a.a.g {

    public RestoreSecondaryNoopCallback(RestoreRetryDialogClickListener listener) {

    }

    @Override
    public void a() {

    }
}
