package app.contact.ui;

import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactRestore_Activity;

public class RestoreAdListener extends d.h.b.a.a.b_2 {

    public final ContactRestore_Activity activity;

    public RestoreAdListener(ContactRestore_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {}

    @Override
    public void d() {}

    @Override
    public void a() {
        // Undoes the GONE set by RestoreStartClickListener, then requests a fresh interstitial.
        activity.giftImage.setVisibility(View.VISIBLE);
        ContactRestore_Activity.loadInterstitial(activity);
    }

}
