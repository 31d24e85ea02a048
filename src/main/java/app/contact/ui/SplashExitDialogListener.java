package app.contact.ui;

import android.content.DialogInterface;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.SplashActivity;

public class SplashExitDialogListener implements DialogInterface.OnClickListener {
   public final SplashActivity activity;

   public SplashExitDialogListener(SplashActivity activity) {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int which) {
      // -2 is BUTTON_NEGATIVE and exits, and -1 is BUTTON_POSITIVE and checks permissions again.
      // Other buttons do nothing.
      if(which != -2) {
         if(which == -1) {
            this.activity.checkPermissions();
         }
      } else {
         System.gc();
         this.activity.finish();
      }

   }
}
