package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.DeleteContactActivity;

import d.i.a.a.g;

/**
 * Keeps no reference to the activity, and its a() does nothing.
 */
public class DeleteContactStarter implements g {
   public DeleteContactStarter(DeleteContactActivity activity) {
   }

   public void a() {
   }
}
