package app.contact.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListView;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Duplicate_Numberbased_Activity;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;

import d.i.a.a.a_2;
import d.i.a.a.f_2;
import d.i.a.a.h;

public class NumberbasedChildClickListener implements ExpandableListView.OnChildClickListener {
   public final Duplicate_Numberbased_Activity.LoadDuplicatesTask owner;

   public NumberbasedChildClickListener(Duplicate_Numberbased_Activity.LoadDuplicatesTask owner) {
      this.owner = owner;
   }

   /**
    * This only opens a confirmation. Deletion is done by UnusedContactDeleteAction, which uses the
    * tapped group and child positions.
    */
   public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
      f_2.a_2 dialogBuilder = new f_2.a_2(this.owner.activity);
      dialogBuilder.a = "Delete Contact";
      dialogBuilder.m = Color.parseColor("#0a46ee");
      dialogBuilder.b = this.owner.activity.getResources().getString(R.string.do_you_want_delete);
      dialogBuilder.d_3 = "No";
      dialogBuilder.k_3 = Color.parseColor("#4aa904");
      dialogBuilder.c = "Yes";
      dialogBuilder.l = Color.parseColor("#f54343");
      dialogBuilder.h_3 = a_2.POP;
      dialogBuilder.n = true;
      h iconVisibility = h.Visible;
      dialogBuilder.f = R.drawable.icon_delete;
      dialogBuilder.g = iconVisibility;
      // Positions are captured now and resolved against the activity's lists only when a() runs.
      dialogBuilder.i_3 = new UnusedContactDeleteAction(this, groupPosition, childPosition);
      dialogBuilder.j_3 = new UnusedDeleteCancelListener(this);
      dialogBuilder.a();
      // Returns false, so the click is not reported as handled.
      return false;
   }
}
