/*
 * A Handler bound to the main activity. A message whose what is 0 makes it pass the activity's
 * randomLinks to showLinks.
 */
package app.contact.ui;

import android.os.Handler;
import android.os.Message;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MainActivity;

public class MainMessageHandler  extends Handler {
        public final MainActivity activity;

        public MainMessageHandler(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            // Other what values and an empty randomLinks are ignored.
            if (msg.what == 0 && activity.randomLinks.size() > 0) {

                MainActivity.showLinks(activity, activity.randomLinks);

            }
        }
    }
