/*
 * Keeps pressing No in the Excel restore dialog from doing anything beyond the dialog's own
 * handling.
 */
package app.contact.ui;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/**
 * Set as the negative-button listener by RestoreExcelClickListener. Its OnClick() does nothing.
 */
public class RestoreExcelNoopListener implements FancyAlertDialogListener {
    public RestoreExcelNoopListener(RestoreExcelClickListener listener) {

    }

    @Override
    public void OnClick() {

    }
}
