package app.contact.ui;

import android.content.Intent;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MainActivity;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.SplashActivity;

public class SplashNavigateTask implements Runnable {
   public final SplashActivity activity;

   public SplashNavigateTask(SplashActivity activity) {
      this.activity = activity;
   }

   /**
    * Runs only while waitingForAd is set, and clears it before starting MainActivity so that competing
    * navigation paths fire only once.
    */
   public void run() {
      if(this.activity.waitingForAd) {
         Intent intent = new Intent(this.activity, MainActivity.class);
         this.activity.waitingForAd = false;
         this.activity.startActivity(intent);
         this.activity.finish();
      }

   }
}
