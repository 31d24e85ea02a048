/*
 * Closes the dialog on any button press; the LinkClickListener argument is accepted but not
 * stored.
 */
package app.contact.ui;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(LinkClickListener listener) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
