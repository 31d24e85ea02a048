/*
 * Renders AppEntry rows for DeleteContactActivity, each with a name label and a checkbox. A
 * ContactViewHolder is stored as the row's tag, so recycled rows skip the findViewById calls.
 * While drawing, it also reports back to the activity: any drawn row whose entry is selected sets
 * the activity's any-selected flag.
 */
package app.contact.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.contact.model.AppEntry;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.DeleteContactActivity;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;

import java.util.List;

public class DeleteContactListAdapter extends ArrayAdapter<AppEntry> {
   public final DeleteContactActivity activity;

   public DeleteContactListAdapter(DeleteContactActivity activity, Context context, int resource, List<AppEntry> entries) {
      super(context, resource, entries);
      this.activity = activity;
   }

   public View getView(int position, View convertView, ViewGroup parent) {
      DeleteContactActivity.ContactViewHolder holder;
      if(convertView == null) {
         holder = null;

         try {
            holder = new DeleteContactActivity.ContactViewHolder();
            convertView = this.activity.getLayoutInflater().inflate(R.layout.contact_list_row, null);
            holder.nameLabel = convertView.findViewById(R.id.txtNameOrEmail);
            holder.checkBox = convertView.findViewById(R.id.chkNumber);
            convertView.setTag(holder);
         } catch (Exception e) {
            ;
         }
      } else {
         // Recycled rows reuse the holder that was tagged when the row was first inflated.
         holder = (DeleteContactActivity.ContactViewHolder)convertView.getTag();
      }

      AppEntry entry = this.getItem(position);
      holder.nameLabel.setText(entry.title);
      holder.checkBox.setChecked(entry.selected);
      // The flag is only ever set to true here, and only rows that are actually drawn can set it.
      if(entry.selected) {
         DeleteContactActivity.setAnySelected(this.activity, true);
      }

      return convertView;
   }
}
