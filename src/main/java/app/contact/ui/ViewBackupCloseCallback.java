package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ViewBackup_Activity;

public class ViewBackupCloseCallback extends d.h.b.a.a.b_2 {
        public final ViewBackup_Activity activity;

        public ViewBackupCloseCallback(ViewBackup_Activity activity) {
            this.activity = activity;
        }


        /**
         * a() closes the activity. a(int) and d() are left empty.
         */
        @Override
        public void a() {
            activity.finish();
        }

        @Override
        public void a(int i) {

        }

        @Override
        public void d() {

        }
    }
