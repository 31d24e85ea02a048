package app.contact.ui;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/**
 * The listener passed in is not kept, and OnClick() does nothing.
 */
public class DeleteDialogCancelListener implements FancyAlertDialogListener {
   public DeleteDialogCancelListener(DuplicateChildClickListener listener) {
   }

   public void OnClick() {
   }
}
