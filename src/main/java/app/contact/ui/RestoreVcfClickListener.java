/*
 * Asks for confirmation before restoring from a VCF backup, using a FancyAlertDialog built on
 * ContactRestore_Activity. Yes runs RestoreVcfConfirmListener and No runs RestoreVcfNoopListener,
 * and both are given this listener to reach the activity. The title, icon, colours, animation and
 * button texts match the Excel dialog.
 */
package app.contact.ui;

import android.graphics.Color;
import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactRestore_Activity;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;

import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.Icon;

public class RestoreVcfClickListener implements View.OnClickListener {
    public final ContactRestore_Activity activity;

    public RestoreVcfClickListener(ContactRestore_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same setup as RestoreExcelClickListener except the message and callbacks. Here
        // confirming opens the VCF chooser.
        FancyAlertDialog.Builder dialogBuilder = new FancyAlertDialog.Builder(activity);
        dialogBuilder.setTitle(activity.getResources().getString(R.string.restore));
        // Color.parseColor throws IllegalArgumentException on a malformed string, so these
        // literals must stay valid "#rrggbb".
        dialogBuilder.setBackgroundColor(Color.parseColor("#0a46ee"));
        // Uses please_choose_backup_file1, which is different from the Excel dialog's string.
        dialogBuilder.setMessage(activity.getResources().getString(R.string.please_choose_backup_file1));
        // Button labels are literal English text, unlike the title and message, which come from
        // resources.
        dialogBuilder.setNegativeBtnText("No");
        dialogBuilder.setNegativeBtnBackground(Color.parseColor("#4aa904"));
        dialogBuilder.setPositiveBtnText("Yes");
        dialogBuilder.setPositiveBtnBackground(Color.parseColor("#f54343"));
        dialogBuilder.setAnimation(Animation.POP);
        dialogBuilder.isCancellable(true);
        dialogBuilder.setIcon(R.drawable.icon_restore, Icon.Visible);
        dialogBuilder.OnPositiveClicked(new RestoreVcfConfirmListener(this));
        dialogBuilder.OnNegativeClicked(new RestoreVcfNoopListener(this));
        // Runs on every click, each time making a new dialog with new callbacks.
        dialogBuilder.build();
    }
}
