/*
 * Places a loaded native ad in the Settings screen's ad placeholder. Each load inflates a fresh
 * google_native_ad view, lets Settings_Activity.showNativeAd fill it from the ad, and then puts it
 * in the FrameLayout.
 */
package app.contact.ui;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Settings_Activity;

public class SettingsNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
   public final Settings_Activity activity;

   public SettingsNativeAdListener(Settings_Activity activity) {
      this.activity = activity;
   }

   public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
      FrameLayout adContainer = this.activity.findViewById(R.id.fl_adplaceholder);
      UnifiedNativeAdView adView = (UnifiedNativeAdView)this.activity.getLayoutInflater().inflate(R.layout.google_native_ad, null);
      Settings_Activity.showNativeAd(this.activity, nativeAd, adView);
      // Clearing first means only the newest ad view stays in the container when a later ad loads.
      adContainer.removeAllViews();
      adContainer.addView(adView);
   }
}
