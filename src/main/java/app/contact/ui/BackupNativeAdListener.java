/*
 * Shows a loaded unified native ad on the contact backup screen. The google_native_ad layout is
 * inflated as a UnifiedNativeAdView, the activity's populateNativeAdView fills it from the ad, and
 * the filled view is placed into the fl_adplaceholder frame.
 */
package app.contact.ui;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactBackup_Activity;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;

public class BackupNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final ContactBackup_Activity activity;

    public BackupNativeAdListener(ContactBackup_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native_ad, null);
        activity.populateNativeAdView(unifiedNativeAd, adView);
        // Clearing first keeps a single ad view in the placeholder when a later ad replaces an
        // earlier one.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
