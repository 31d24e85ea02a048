/*
 * Shows a Yes/No confirmation dialog when a contact row in the number-based duplicates list is
 * tapped. It takes the activity from the LoadDuplicatesTask owner to build the dialog and to fetch
 * the message string. It then wires Yes to NumberbasedContactDeleteAction and No to
 * NumberbasedDeleteCancelListener, and both receive this listener.
 */
package app.contact.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListView;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Duplicate_Numberbased_Activity;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;

import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.Icon;

public class NumberbasedChildClickListener implements ExpandableListView.OnChildClickListener {
   /**
    * The owner is used only to reach its activity. The listener itself holds no list state.
    */
   public final Duplicate_Numberbased_Activity.LoadDuplicatesTask owner;

   public NumberbasedChildClickListener(Duplicate_Numberbased_Activity.LoadDuplicatesTask owner) {
      this.owner = owner;
   }

   /**
    * This only opens a confirmation. Deletion is done by NumberbasedContactDeleteAction, which uses the
    * tapped group and child positions.
    */
   public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
      FancyAlertDialog.Builder dialogBuilder = new FancyAlertDialog.Builder(this.owner.activity);
      dialogBuilder.setTitle("Delete Contact");
      // Uses the same styling as the name-based dialog: a blue background from a hex string, a
      // green No button and a red Yes button.
      dialogBuilder.setBackgroundColor(Color.parseColor("#0a46ee"));
      dialogBuilder.setMessage(this.owner.activity.getResources().getString(R.string.do_you_want_delete));
      dialogBuilder.setNegativeBtnText("No");
      dialogBuilder.setNegativeBtnBackground(Color.parseColor("#4aa904"));
      dialogBuilder.setPositiveBtnText("Yes");
      dialogBuilder.setPositiveBtnBackground(Color.parseColor("#f54343"));
      dialogBuilder.setAnimation(Animation.POP);
      dialogBuilder.isCancellable(true);
      dialogBuilder.setIcon(R.drawable.icon_delete, Icon.Visible);
      // Positions are captured now and resolved against the activity's lists only when its OnClick() runs.
      dialogBuilder.OnPositiveClicked(new NumberbasedContactDeleteAction(this, groupPosition, childPosition));
      dialogBuilder.OnNegativeClicked(new NumberbasedDeleteCancelListener(this));
      dialogBuilder.build();
      // Returns false, so the click is not marked as consumed and ExpandableListView can go on
      // with its default handling.
      return false;
   }
}
