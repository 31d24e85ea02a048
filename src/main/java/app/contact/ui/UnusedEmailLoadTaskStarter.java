package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.UnusedEmail_Contact_Activity;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

public class UnusedEmailLoadTaskStarter implements FancyAlertDialogListener {
   public final UnusedEmail_Contact_Activity activity;

   public UnusedEmailLoadTaskStarter(UnusedEmail_Contact_Activity activity) {
      this.activity = activity;
   }

   /**
    * Runs a new ContactLoadTask on each call, passing true to its constructor and no execute
    * arguments.
    */
   public void OnClick() {
      this.activity.new ContactLoadTask(true).execute(new String[0]);
   }
}
