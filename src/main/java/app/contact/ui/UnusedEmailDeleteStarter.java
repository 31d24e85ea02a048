/*
 * Confirm-button action for the unused-email screen. ContactDeleteTask is an inner class of that
 * activity, so it is created with activity.new, which binds it to this enclosing activity
 * instance.
 */
package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.UnusedEmail_Contact_Activity;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

public class UnusedEmailDeleteStarter implements FancyAlertDialogListener {
   public final UnusedEmail_Contact_Activity activity;

   public UnusedEmailDeleteStarter(UnusedEmail_Contact_Activity activity) {
      this.activity = activity;
   }

   /**
    * Starts a new ContactDeleteTask with no arguments on each call.
    */
   public void OnClick() {
      this.activity.new ContactDeleteTask().execute(new Void[0]);
   }
}
