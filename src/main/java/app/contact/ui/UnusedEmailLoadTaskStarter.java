package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.UnusedEmail_Contact_Activity;

import d.i.a.a.g;

public class UnusedEmailLoadTaskStarter implements g {
   public final UnusedEmail_Contact_Activity activity;

   public UnusedEmailLoadTaskStarter(UnusedEmail_Contact_Activity activity) {
      this.activity = activity;
   }

   /**
    * Runs a new ContactLoadTask on each call, passing true to its constructor and no execute
    * arguments.
    */
   public void a() {
      this.activity.new ContactLoadTask(true).execute(new String[0]);
   }
}
