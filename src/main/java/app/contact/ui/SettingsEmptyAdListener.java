package app.contact.ui;

import com.google.android.gms.ads.AdListener;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Settings_Activity;

/**
 * Keeps no reference to the activity and ignores load errors.
 */
public class SettingsEmptyAdListener extends AdListener {
   public SettingsEmptyAdListener(Settings_Activity activity) {
   }

   public void onAdFailedToLoad(int errorCode) {
   }
}
