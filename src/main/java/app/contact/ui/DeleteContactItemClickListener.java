package app.contact.ui;

import android.view.View;
import android.widget.AdapterView;

import app.contact.model.AppEntry;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.DeleteContactActivity;

public class DeleteContactItemClickListener implements AdapterView.OnItemClickListener {
   public final DeleteContactActivity activity;

   public DeleteContactItemClickListener(DeleteContactActivity activity) {
      this.activity = activity;
   }

   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      AppEntry entry = DeleteContactActivity.getContactAdapter(this.activity).getItem(position);
      // Flips the entry, then resets the any-selected flag. updateCheckAllState sets it again
      // when any entry is selected, shown or not.
      entry.selected = !entry.selected;
      DeleteContactActivity.setAnySelected(this.activity, false);
      DeleteContactActivity.updateCheckAllState(this.activity);
      // Invalidated rather than merely changed, so every row rebinds.
      DeleteContactActivity.getContactAdapter(this.activity).notifyDataSetInvalidated();
   }
}
