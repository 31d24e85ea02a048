package app.contact.ui;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/**
 * Set as the negative-button listener by RestoreDialogClickListener. Its OnClick() does nothing.
 */
public class RestoreNoopActionListener implements FancyAlertDialogListener {
    public RestoreNoopActionListener(RestoreDialogClickListener listener) {

    }

    @Override
    public void OnClick() {

    }
}
