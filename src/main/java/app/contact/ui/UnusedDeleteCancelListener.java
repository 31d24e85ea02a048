package app.contact.ui;

import d.i.a.a.g;

/**
 * The listener passed in is not kept, and a() does nothing.
 */
public class UnusedDeleteCancelListener implements g {
   public UnusedDeleteCancelListener(NumberbasedChildClickListener listener) {
   }

   public void a() {
   }
}
