/*
 * A click handler on the main screen that opens Shining_Privacy_Policy. It uses MainActivity
 * itself as the launching context, so no new-task flag is required.
 */
package app.contact.ui;

import android.content.Intent;
import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MainActivity;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.exit.Shining_Privacy_Policy;

public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PrivacyPolicyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Shining_Privacy_Policy.class));
    }
}
