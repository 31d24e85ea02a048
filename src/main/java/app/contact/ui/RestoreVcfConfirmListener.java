/*
 * Holds the RestoreVcfClickListener that created it, and reaches the activity only through that
 * listener's activity field at the moment the button is pressed.
 */
package app.contact.ui;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

public class RestoreVcfConfirmListener implements FancyAlertDialogListener {
    public final RestoreVcfClickListener listener;

    public RestoreVcfConfirmListener(RestoreVcfClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void OnClick() {
        // Set as the positive-button listener by RestoreVcfClickListener. It opens the VCF chooser.
        listener.activity.openVcfChooser();
    }
}
