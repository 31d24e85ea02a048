/*
 * Settings_Activity.populateNativeAdView registers this only when the native ad has video content,
 * so it receives lifecycle events for that video alone.
 */
package app.contact.ui;

import com.google.android.gms.ads.VideoController;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Settings_Activity;

/**
 * Keeps no reference to the activity, and its onVideoEnd() does nothing.
 */
public class SettingsVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
   public SettingsVideoCallbacks(Settings_Activity activity) {
   }

   public void onVideoEnd() {
   }
}
