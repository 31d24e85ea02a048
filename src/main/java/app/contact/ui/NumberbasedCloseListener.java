package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Duplicate_Numberbased_Activity;

import d.h.b.a.a.b_2;

public class NumberbasedCloseListener extends b_2 {
   public final Duplicate_Numberbased_Activity activity;

   public NumberbasedCloseListener(Duplicate_Numberbased_Activity activity) {
      this.activity = activity;
   }

   /**
    * a() finishes the activity, and errors and d() are ignored.
    */
   public void a() {
      this.activity.finish();
   }

   public void a(int errorCode) {
   }

   public void d() {
   }
}
