package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.DeleteContactActivity;

import d.i.a.a.g;

public class DeleteContactTaskStarter implements g {
   public final DeleteContactActivity activity;

   public DeleteContactTaskStarter(DeleteContactActivity activity) {
      this.activity = activity;
   }

   /**
    * Builds a fresh DeleteContactsTask on every call and runs it with no arguments.
    */
   public void a() {
      this.activity.new DeleteContactsTask(null).execute(new Void[0]);
   }
}
