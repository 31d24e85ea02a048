package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Settings_Activity;

import d.h.b.a.a.j;

/**
 * Keeps no reference to the activity, and its a() does nothing.
 */
public class SettingsEmptyLoadListener extends j.a_2 {
   public SettingsEmptyLoadListener(Settings_Activity activity) {
   }

   public void a() {
   }
}
