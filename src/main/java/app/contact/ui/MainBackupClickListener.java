/*
 * On a click, starts ContactBackup_Activity and then calls showInterstitial on the main activity.
 */
package app.contact.ui;

import android.content.Intent;
import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactBackup_Activity;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MainActivity;

public class MainBackupClickListener implements View.OnClickListener {
        public final MainActivity activity;

        public MainBackupClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The application context only names the package for the explicit intent. The launch
            // itself goes through the activity, and the interstitial is requested after it.
            activity.startActivity(new Intent(activity.getApplicationContext(), ContactBackup_Activity.class));
            activity.showInterstitial();

        }
    }
