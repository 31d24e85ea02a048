package app.contact.ui;

import android.content.Intent;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MainActivity;

public class SplashDelayedNavigation implements Runnable {
   public final SplashAdListener listener;

   public SplashDelayedNavigation(SplashAdListener listener) {
      this.listener = listener;
   }

   public void run() {
      // Acts only while waitingForAd is set, so whichever navigation path runs first opens MainActivity
      // once.
      if(this.listener.activity.waitingForAd) {
         Intent intent = new Intent(this.listener.activity, MainActivity.class);
         // Cleared before leaving so that any later path finds it false.
         this.listener.activity.waitingForAd = false;
         this.listener.activity.startActivity(intent);
         this.listener.activity.finish();
      }

   }
}
