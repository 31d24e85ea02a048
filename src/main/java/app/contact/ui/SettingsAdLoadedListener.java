package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Settings_Activity;

import d.h.b.a.a.b_2;

public class SettingsAdLoadedListener extends b_2 {
   public final Settings_Activity activity;

   public SettingsAdLoadedListener(Settings_Activity activity) {
      this.activity = activity;
   }

   /**
    * Shows the gift image first, then asks the activity to load the gift ad.
    */
   public void a() {
      this.activity.giftImage.setVisibility(0);
      Settings_Activity.loadGiftAd(this.activity);
   }

   public void a(int errorCode) {
   }

   public void d() {
   }
}
