package app.contact.ui;

import android.content.DialogInterface;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.SplashActivity;

public class SplashExitDialogListener implements DialogInterface.OnClickListener {
   public final SplashActivity activity;

   public SplashExitDialogListener(SplashActivity activity) {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int which) {
      // The negative button exits, and the positive one checks permissions again. Other buttons
      // do nothing.
      if(which != DialogInterface.BUTTON_NEGATIVE) {
         if(which == DialogInterface.BUTTON_POSITIVE) {
            this.activity.checkPermissions();
         }
      } else {
         System.gc();
         this.activity.finish();
      }

   }
}
