/*
 * Asks for confirmation before restoring from an Excel backup, using a FancyAlertDialog built on
 * ContactRestore_Activity. The dialog carries the restore title and icon, the
 * please_choose_backup_file message and Yes/No buttons. Yes runs RestoreExcelConfirmListener,
 * which calls the activity's openExcelChooser, and No runs RestoreExcelNoopListener. A new dialog
 * and new callbacks are built on every click.
 */
package app.contact.ui;

import android.graphics.Color;
import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactRestore_Activity;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;

import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.Icon;

public class RestoreExcelClickListener implements View.OnClickListener {
    public final ContactRestore_Activity activity;

    public RestoreExcelClickListener(ContactRestore_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same setup as RestoreVcfClickListener except the message and callbacks. Here
        // confirming opens the Excel chooser.
        FancyAlertDialog.Builder dialogBuilder = new FancyAlertDialog.Builder(activity);
        dialogBuilder.setTitle(activity.getResources().getString(R.string.restore));
        // Color.parseColor throws IllegalArgumentException on a malformed string, so these
        // literals must stay valid "#rrggbb".
        dialogBuilder.setBackgroundColor(Color.parseColor("#0a46ee"));
        dialogBuilder.setMessage(activity.getResources().getString(R.string.please_choose_backup_file));
        // Button labels are fixed English text, while the title and message come from string
        // resources.
        dialogBuilder.setNegativeBtnText("No");
        dialogBuilder.setNegativeBtnBackground(Color.parseColor("#4aa904"));
        dialogBuilder.setPositiveBtnText("Yes");
        dialogBuilder.setPositiveBtnBackground(Color.parseColor("#f54343"));
        dialogBuilder.setAnimation(Animation.POP);
        dialogBuilder.isCancellable(true);
        dialogBuilder.setIcon(R.drawable.icon_restore, Icon.Visible);
        // Both callbacks get this listener rather than the activity and reach the activity through
        // its activity field.
        dialogBuilder.OnPositiveClicked(new RestoreExcelConfirmListener(this));
        dialogBuilder.OnNegativeClicked(new RestoreExcelNoopListener(this));
        dialogBuilder.build();
    }
}
