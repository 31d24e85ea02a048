package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.UnusedEmail_Contact_Activity;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/**
 * Keeps no reference to the activity, and OnClick() does nothing.
 */
public class UnusedEmailNoOpListener implements FancyAlertDialogListener {
   public UnusedEmailNoOpListener(UnusedEmail_Contact_Activity activity) {
   }

   public void OnClick() {
   }
}
