/*
 * On a click, starts ContactRestore_Activity and then calls showInterstitial on the main activity.
 */
package app.contact.ui;

import android.content.Intent;
import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactRestore_Activity;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MainActivity;

public class MainRestoreClickListener implements View.OnClickListener {
        public final MainActivity activity;

        public MainRestoreClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The application context only names the package for the explicit intent. The launch
            // goes through the activity before the interstitial is requested.
            activity.startActivity(new Intent(activity.getApplicationContext(), ContactRestore_Activity.class));
            activity.showInterstitial();

        }
    }
