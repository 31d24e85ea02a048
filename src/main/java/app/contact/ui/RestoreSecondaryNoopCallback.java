package app.contact.ui;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/**
 * Set as the negative-button listener by RestoreVcfClickListener. Its OnClick() does nothing.
 */
public class RestoreSecondaryNoopCallback implements FancyAlertDialogListener {

    public RestoreSecondaryNoopCallback(RestoreVcfClickListener listener) {

    }

    @Override
    public void OnClick() {

    }
}
