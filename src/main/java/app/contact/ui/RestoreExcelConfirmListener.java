/*
 * Holds the click listener that built the dialog and reaches the restore activity only through
 * that listener's activity field.
 */
package app.contact.ui;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

public class RestoreExcelConfirmListener implements FancyAlertDialogListener {
    public final RestoreExcelClickListener listener;

    public RestoreExcelConfirmListener(RestoreExcelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void OnClick() {
        // Set as the positive-button listener by RestoreExcelClickListener. It opens the Excel backup chooser on the
        // restore activity.
        listener.activity.openExcelChooser();
    }
}
