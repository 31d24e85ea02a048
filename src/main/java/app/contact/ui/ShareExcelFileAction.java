/*
 * Dialog button action that shares a file from the backup screen. On click it turns the stored
 * path into a content URI through the app's FileProvider. It then builds an ACTION_SEND intent
 * with the app name as subject, promotional text that links to this package's store listing, and
 * the file as a stream, and opens the system chooser. Both fields are fixed at construction, so
 * one action always shares the same file.
 */
package app.contact.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactBackup_Activity;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;

import java.io.File;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

public class ShareExcelFileAction implements FancyAlertDialogListener {
        public final ContactBackup_Activity activity;
        public final String path;

        public ShareExcelFileAction(ContactBackup_Activity activity, String path) {
            this.activity = activity;
            this.path = path;
        }


        @Override
        public void OnClick() {

            // This must match the authority of a FileProvider declared for the app. getUriForFile
            // throws IllegalArgumentException when the authority or file path is not configured.
            String providerName = "com.lorleria.contact.backup.withduplicate.remover.tools.zone.provider";

            Uri fileUri = FileProvider.getUriForFile(activity, providerName, new File(path));


            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The wildcard type lets any share target offer itself. The file goes as a content URI
            // in EXTRA_STREAM.
            shareIntent.setType("*/*");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            // The store link is built from getPackageName, so it follows whatever package id is
            // installed.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Try this awesome application " + activity.getApplicationContext().getResources().getString(R.string.app_name) + "\n\n and safe your contacts\n\n https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // createChooser wraps the intent so that the picker appears every time, instead of a
            // remembered default app.
            activity.startActivity(Intent.createChooser(shareIntent, "Share image using"));

        }
    }
