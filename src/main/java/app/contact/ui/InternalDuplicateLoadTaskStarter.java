/*
 * Dialog button callback that runs InternalDuplicate_Contact_Activity's inner LoadContactsTask
 * with true. It keeps the activity because that inner task class needs an enclosing instance.
 */
package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.InternalDuplicate_Contact_Activity;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

public class InternalDuplicateLoadTaskStarter implements FancyAlertDialogListener {
        public final InternalDuplicate_Contact_Activity activity;

        public InternalDuplicateLoadTaskStarter(InternalDuplicate_Contact_Activity activity) {
            this.activity = activity;
        }


        @Override
        public void OnClick() {

            // A new LoadContactsTask is built on every call because an AsyncTask instance can execute only
            // once.
            activity.new LoadContactsTask(true).execute();

        }
    }
