/*
 * Passed to the settings screen's native AdLoader as its AdListener. Because onAdFailedToLoad is
 * overridden with an empty body, a failed native load starts no retry.
 */
package app.contact.ui;

import com.google.android.gms.ads.AdListener;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Settings_Activity;

/**
 * Keeps no reference to the activity and ignores load errors.
 */
public class SettingsNoopAdListener extends AdListener {
   public SettingsNoopAdListener(Settings_Activity activity) {
   }

   public void onAdFailedToLoad(int errorCode) {
   }
}
