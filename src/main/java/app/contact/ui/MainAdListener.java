package app.contact.ui;

import com.google.android.gms.ads.AdListener;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MainActivity;

/**
 * Its onAdClosed() override asks MainActivity to load another interstitial. The other two callbacks are
 * left empty.
 */
public class MainAdListener extends AdListener {

    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {}

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }

    @Override
    public void onAdLoaded() {}
}
