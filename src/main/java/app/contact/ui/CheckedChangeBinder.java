/*
 * Copies a compound button's checked state into the NamedItem's enabled flag on every change; the
 * adapter given to the constructor is not stored.
 */
package app.contact.ui;

import android.widget.CompoundButton;

import app.backup.model.NamedItem;

public class CheckedChangeBinder implements CompoundButton.OnCheckedChangeListener {
   public final NamedItem item;

   public CheckedChangeBinder(MergeGroupAdapter adapter, NamedItem item) {
      this.item = item;
   }

   public void onCheckedChanged(CompoundButton button, boolean isChecked) {
      this.item.enabled = isChecked;
   }
}
