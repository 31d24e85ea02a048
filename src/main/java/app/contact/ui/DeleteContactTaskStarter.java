package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.DeleteContactActivity;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

public class DeleteContactTaskStarter implements FancyAlertDialogListener {
   public final DeleteContactActivity activity;

   public DeleteContactTaskStarter(DeleteContactActivity activity) {
      this.activity = activity;
   }

   /**
    * Builds a fresh DeleteContactsTask on every call and runs it with no arguments.
    */
   public void OnClick() {
      this.activity.new DeleteContactsTask(null).execute(new Void[0]);
   }
}
