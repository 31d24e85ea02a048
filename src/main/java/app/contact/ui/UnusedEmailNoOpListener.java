package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.UnusedEmail_Contact_Activity;

import d.i.a.a.g;

/**
 * Keeps no reference to the activity, and a() does nothing.
 */
public class UnusedEmailNoOpListener implements g {
   public UnusedEmailNoOpListener(UnusedEmail_Contact_Activity activity) {
   }

   public void a() {
   }
}
