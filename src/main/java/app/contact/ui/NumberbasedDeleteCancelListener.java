/*
 * Dialog callback that touches no contact or list, so its button leaves the number-based screen
 * unchanged.
 */
package app.contact.ui;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/**
 * The listener passed in is not kept, and OnClick() does nothing.
 */
public class NumberbasedDeleteCancelListener implements FancyAlertDialogListener {
   public NumberbasedDeleteCancelListener(NumberbasedChildClickListener listener) {
   }

   public void OnClick() {
   }
}
