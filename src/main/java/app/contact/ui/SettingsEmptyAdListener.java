package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Settings_Activity;

import d.h.b.a.a.b_2;

/**
 * Keeps no reference to the activity and ignores load errors.
 */
public class SettingsEmptyAdListener extends b_2 {
   public SettingsEmptyAdListener(Settings_Activity activity) {
   }

   public void a(int errorCode) {
   }
}
