/*
 * Ties leaving Duplicate_Numberbased_Activity to an ad closing. The activity is finished from
 * onAdClosed, while a failed load leaves it open because that callback is empty.
 */
package app.contact.ui;

import com.google.android.gms.ads.AdListener;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Duplicate_Numberbased_Activity;

public class NumberbasedCloseListener extends AdListener {
   public final Duplicate_Numberbased_Activity activity;

   public NumberbasedCloseListener(Duplicate_Numberbased_Activity activity) {
      this.activity = activity;
   }

   /**
    * onAdClosed() finishes the activity, and errors and onAdLoaded() are ignored.
    */
   public void onAdClosed() {
      this.activity.finish();
   }

   public void onAdFailedToLoad(int errorCode) {
   }

   public void onAdLoaded() {
   }
}
