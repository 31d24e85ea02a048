package app.contact.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.backup.model.BackupFileRecord;
import app.backup.model.ExcelContactImporter;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ViewBackup_Activity;

import java.io.File;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

public class BackupOpenCallback implements FancyAlertDialogListener {
        public final ViewBackup_Activity activity;
        public final BackupFileRecord item;

        public BackupOpenCallback(ViewBackup_Activity activity, BackupFileRecord item) {
            this.activity = activity;
            this.item = item;
        }


        @Override
        public void OnClick() {

            // item.fileName must contain a dot. The extension keeps the dot, so "contacts.vcf" gives
            // ".vcf", and the match ignores case.
            String ext = item.fileName.substring(item.fileName.lastIndexOf("."));

            if (ext.equalsIgnoreCase(".vcf")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(item.path)), "text/x-vcard");
                // Restricted to the contacts package; without it a toast says the restore failed.
                intent.setPackage("com.android.contacts");
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity.getApplicationContext(), R.string.restore_failed, Toast.LENGTH_LONG).show();
                }
            }
            else {
                // Any extension other than .vcf goes to ExcelContactImporter, using the path in
                // item.path.
                new ExcelContactImporter(activity, activity).execute(new String[]{item.path});
            }

            }

    }
