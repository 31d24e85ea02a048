/*
 * Ties leaving UnusedEmail_Contact_Activity to an ad closing. The activity is finished from
 * onAdClosed, and a failed load leaves it open because that callback is empty.
 */
package app.contact.ui;

import com.google.android.gms.ads.AdListener;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.UnusedEmail_Contact_Activity;

public class UnusedEmailCloseListener extends AdListener {
   public final UnusedEmail_Contact_Activity activity;

   public UnusedEmailCloseListener(UnusedEmail_Contact_Activity activity) {
      this.activity = activity;
   }

   /**
    * onAdClosed() finishes the activity, and the other two callbacks do nothing.
    */
   public void onAdClosed() {
      this.activity.finish();
   }

   public void onAdFailedToLoad(int errorCode) {
   }

   public void onAdLoaded() {
   }
}
