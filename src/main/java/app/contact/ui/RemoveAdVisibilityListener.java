package app.contact.ui;

import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Remove_Contact_Activity;

public class RemoveAdVisibilityListener extends d.h.b.a.a.b_2 {

    public final Remove_Contact_Activity activity;

    public RemoveAdVisibilityListener(Remove_Contact_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {}

    @Override
    public void d() {}

    @Override
    public void a() {
        // Makes the gift visible again after RemoveStartClickListener hid it, then loads ads.
        activity.giftImage.setVisibility(View.VISIBLE);
        Remove_Contact_Activity.loadAds(activity);
    }

}
