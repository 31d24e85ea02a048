/*
 * Works with SettingsGiftClickListener, which hides the gift image when it shows the ad. Closing
 * the ad undoes that and requests the next ad, because a shown interstitial cannot be shown again.
 */
package app.contact.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Settings_Activity;

public class SettingsGiftAdListener extends AdListener {
   public final Settings_Activity activity;

   public SettingsGiftAdListener(Settings_Activity activity) {
      this.activity = activity;
   }

   /**
    * Shows the gift image first, then asks the activity to load the gift ad.
    */
   public void onAdClosed() {
      this.activity.giftImage.setVisibility(View.VISIBLE);
      Settings_Activity.loadGiftAd(this.activity);
   }

   public void onAdFailedToLoad(int errorCode) {
   }

   public void onAdLoaded() {
   }
}
