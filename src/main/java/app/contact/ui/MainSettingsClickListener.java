/*
 * On a click, starts Settings_Activity and then calls showInterstitial on the main activity.
 */
package app.contact.ui;

import android.content.Intent;
import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MainActivity;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Settings_Activity;

public class MainSettingsClickListener implements View.OnClickListener {
        public final MainActivity activity;

        public MainSettingsClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The application context only names the package for the explicit intent. The launch
            // goes through the activity before the interstitial is requested.
            activity.startActivity(new Intent(activity.getApplicationContext(), Settings_Activity.class));
            activity.showInterstitial();

        }
    }
