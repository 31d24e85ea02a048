/*
 * A click handler on the main screen that opens ViewBackup_Activity. The intent is built with the
 * application context but started through the activity, so no new-task flag is needed.
 */
package app.contact.ui;

import android.content.Intent;
import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MainActivity;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ViewBackup_Activity;

public class ViewBackupClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ViewBackupClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), ViewBackup_Activity.class));
    }
}
