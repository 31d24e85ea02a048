/*
 * Fits where a dialog button must be given a listener but clicking it should run no code of its
 * own.
 */
package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.DeleteContactActivity;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/**
 * Keeps no reference to the activity, and its OnClick() does nothing.
 */
public class DeleteContactNoopCallback implements FancyAlertDialogListener {
   public DeleteContactNoopCallback(DeleteContactActivity activity) {
   }

   public void OnClick() {
   }
}
