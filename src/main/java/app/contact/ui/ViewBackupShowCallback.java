package app.contact.ui;

import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ViewBackup_Activity;

public class ViewBackupShowCallback extends d.h.b.a.a.b_2 {
        public final ViewBackup_Activity activity;

        public ViewBackupShowCallback(ViewBackup_Activity activity) {
            this.activity = activity;
        }


        @Override
        public void a() {

            // a() shows the gift image and then calls loadGiftAd. a(int) and d() do nothing.
            activity.giftImage.setVisibility(View.VISIBLE);
            ViewBackup_Activity.loadGiftAd(activity);
        }

        @Override
        public void a(int i) {

        }

        @Override
        public void d() {

        }
    }
