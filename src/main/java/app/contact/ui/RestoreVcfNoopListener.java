/*
 * The constructor ignores its argument, so this listener holds no state, and pressing its button
 * runs no app code.
 */
package app.contact.ui;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/**
 * Set as the negative-button listener by RestoreVcfClickListener. Its OnClick() does nothing.
 */
public class RestoreVcfNoopListener implements FancyAlertDialogListener {

    public RestoreVcfNoopListener(RestoreVcfClickListener listener) {

    }

    @Override
    public void OnClick() {

    }
}
