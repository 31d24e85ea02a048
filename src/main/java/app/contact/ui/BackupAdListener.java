package app.contact.ui;

import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactBackup_Activity;

public class BackupAdListener extends d.h.b.a.a.b_2 {

    public final ContactBackup_Activity activity;

    public BackupAdListener(ContactBackup_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {}

    @Override
    public void d() {}

    @Override
    public void a() {
        // Undoes the GONE set by StartBackupClickListener, then requests a fresh interstitial for
        // the next tap.
        activity.img_gift.setVisibility(View.VISIBLE);
        ContactBackup_Activity.loadInterstitial(activity);
    }

}
