package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Remove_Contact_Activity;

public class RemoveAdListener extends d.h.b.a.a.b_2 {

    public final Remove_Contact_Activity activity;

    public RemoveAdListener(Remove_Contact_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {}

    @Override
    public void d() {}

    @Override
    public void a() {
        // a() only loads ads again. giftImage visibility is left unchanged, unlike
        // RemoveAdVisibilityListener.
        Remove_Contact_Activity.loadAds(activity);
    }

}
