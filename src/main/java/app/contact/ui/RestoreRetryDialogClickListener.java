package app.contact.ui;

import android.graphics.Color;
import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactRestore_Activity;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;

public class RestoreRetryDialogClickListener implements View.OnClickListener {
    public final ContactRestore_Activity activity;

    public RestoreRetryDialogClickListener(ContactRestore_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same setup as RestoreDialogClickListener except the message and callbacks. Here
        // confirming opens the VCF chooser.
        d.i.a.a.f_2.a_2 dialogBuilder = new d.i.a.a.f_2.a_2(activity);
        dialogBuilder.a = activity.getResources().getString(R.string.restore);
        dialogBuilder.m = Color.parseColor("#0a46ee");
        // Uses please_choose_backup_file1, which is different from the Excel dialog's string.
        dialogBuilder.b = activity.getResources().getString(R.string.please_choose_backup_file1);
        dialogBuilder.d_3 = "No";
        dialogBuilder.k_3 = Color.parseColor("#4aa904");
        dialogBuilder.c = "Yes";
        dialogBuilder.l = Color.parseColor("#f54343");
        dialogBuilder.h_3 = d.i.a.a.a_2.POP;
        dialogBuilder.n = true;
        dialogBuilder.f = R.drawable.icon_restore;
        dialogBuilder.g = d.i.a.a.h.Visible;
        dialogBuilder.i_3 = new RestoreSecondaryConfirmListener(this);
        dialogBuilder.j_3 = new RestoreSecondaryNoopCallback(this);
        dialogBuilder.a();
    }
}
