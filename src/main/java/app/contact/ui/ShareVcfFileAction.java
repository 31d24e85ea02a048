/*
 * Uses the same share flow, provider authority and message text as ShareExcelFileAction; only the
 * field names differ. A change to the message or the authority has to be made in both classes to
 * keep them consistent.
 */
package app.contact.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactBackup_Activity;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;

import java.io.File;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/**
 * Shares the backup file at filePath through the system chooser, attaching it as EXTRA_STREAM with
 * a subject and promo text.
 */
public class ShareVcfFileAction implements FancyAlertDialogListener {
    /**
     * Set once at construction. OnClick reads both fields on every press, so repeated presses
     * share the same file again.
     */
    public final String filePath;
    public final ContactBackup_Activity activity;

    public ShareVcfFileAction(ContactBackup_Activity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void OnClick() {
        // Other apps need a content URI, not a file path. The authority must match the manifest
        // provider, and getUriForFile throws IllegalArgumentException for files outside its
        // configured paths.
        Uri fileUri = FileProvider.getUriForFile(activity, "com.lorleria.contact.backup.withduplicate.remover.tools.zone.provider",
                new File(filePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A wildcard MIME type lets any target that accepts a stream or text appear in the
        // chooser.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(
                Intent.EXTRA_TEXT,
                "Try this awesome application "
                        + activity.getApplicationContext().getResources().getString(R.string.app_name)
                        + "\n\n and safe your contacts" + "\n\n https://play.google.com/store/apps/details?id="
                        + activity.getPackageName());
        // Receivers get only the content URI. They read the file through the provider, never
        // through filePath itself.
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        // createChooser forces the picker on every press rather than reusing a default target.
        activity.startActivity(Intent.createChooser(intent, "Share image using"));
    }
}
