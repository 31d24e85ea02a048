package app.contact.ui;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/**
 * The listener passed in is not kept, and OnClick() does nothing.
 */
public class UnusedDeleteCancelListener implements FancyAlertDialogListener {
   public UnusedDeleteCancelListener(NumberbasedChildClickListener listener) {
   }

   public void OnClick() {
   }
}
