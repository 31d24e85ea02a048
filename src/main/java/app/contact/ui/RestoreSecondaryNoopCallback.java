package app.contact.ui;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/**
 * Set as the negative-button listener by RestoreRetryDialogClickListener. Its OnClick() does nothing.
 */
public class RestoreSecondaryNoopCallback implements FancyAlertDialogListener {

    public RestoreSecondaryNoopCallback(RestoreRetryDialogClickListener listener) {

    }

    @Override
    public void OnClick() {

    }
}
