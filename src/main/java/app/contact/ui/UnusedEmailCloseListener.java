package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.UnusedEmail_Contact_Activity;

import d.h.b.a.a.b_2;

public class UnusedEmailCloseListener extends b_2 {
   public final UnusedEmail_Contact_Activity activity;

   public UnusedEmailCloseListener(UnusedEmail_Contact_Activity activity) {
      this.activity = activity;
   }

   /**
    * a() finishes the activity, and the other two callbacks do nothing.
    */
   public void a() {
      this.activity.finish();
   }

   public void a(int errorCode) {
   }

   public void d() {
   }
}
