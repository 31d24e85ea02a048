package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MainActivity;

/**
 * Its a() override asks MainActivity to load another interstitial. The other two callbacks are
 * left empty.
 */
public class MainAdListener extends d.h.b.a.a.b_2 {

    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {}

    @Override
    public void a() {
        activity.loadInterstitial();
    }

    @Override
    public void d() {}
}
