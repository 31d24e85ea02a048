package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.InternalDuplicate_Contact_Activity;

public class InternalDuplicateScanCallback implements d.i.a.a.g {
        public final InternalDuplicate_Contact_Activity activity;

        public InternalDuplicateScanCallback(InternalDuplicate_Contact_Activity activity) {
            this.activity = activity;
        }


        @Override
        public void a() {

            // A new LoadContactsTask is built on every call because an AsyncTask instance can execute only
            // once.
            activity.new LoadContactsTask(true).execute();

        }
    }
