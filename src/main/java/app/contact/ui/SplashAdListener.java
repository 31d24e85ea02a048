package app.contact.ui;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MainActivity;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.SplashActivity;

public class SplashAdListener extends AdListener {
   public final SplashActivity activity;

   public SplashAdListener(SplashActivity activity) {
      this.activity = activity;
   }

   /**
    * Uses the same waitingForAd guard as the delayed paths. The flag is cleared before MainActivity
    * starts so that navigation happens once.
    */
   public void onAdClosed() {
      if(this.activity.waitingForAd) {
         Intent intent = new Intent(this.activity, MainActivity.class);
         this.activity.waitingForAd = false;
         this.activity.startActivity(intent);
         this.activity.finish();
      }

   }

   // Moves on to the main screen after a short delay when the ad does not load
   public void onAdFailedToLoad(int errorCode) {
      (new Handler()).postDelayed(new SplashDelayedNavigation(this), 3000L);
   }

   /**
    * Acts on the interstitial only when its isLoaded() returns true and waitingForAd is still set.
    */
   public void onAdLoaded() {
      if(SplashActivity.getInterstitialAd(this.activity).isLoaded() && this.activity.waitingForAd) {
         SplashActivity.getInterstitialAd(this.activity).show();
      }

   }
}
