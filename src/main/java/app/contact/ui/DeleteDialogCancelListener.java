package app.contact.ui;

import d.i.a.a.g;

/**
 * The listener passed in is not kept, and a() does nothing.
 */
public class DeleteDialogCancelListener implements g {
   public DeleteDialogCancelListener(DuplicateChildClickListener listener) {
   }

   public void a() {
   }
}
