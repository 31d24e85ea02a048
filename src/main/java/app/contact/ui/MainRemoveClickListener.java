/*
 * On a click, starts Remove_Contact_Activity from the main activity. Unlike the backup, restore
 * and settings listeners, it calls no showInterstitial.
 */
package app.contact.ui;

import android.content.Intent;
import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MainActivity;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Remove_Contact_Activity;

public class MainRemoveClickListener implements View.OnClickListener {
        public final MainActivity activity;

        public MainRemoveClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The application context only names the package for the explicit intent.
            activity.startActivity(new Intent(activity.getApplicationContext(), Remove_Contact_Activity.class));

        }
    }
