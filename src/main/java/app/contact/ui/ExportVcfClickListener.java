package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactBackup_Activity;

import app.backup.model.VcfExportTask;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

public class ExportVcfClickListener implements FancyAlertDialogListener {
    public final ContactBackup_Activity activity;

    public ExportVcfClickListener(ContactBackup_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void OnClick() {
        // Set before the task starts, so anything reading file_type during the export sees "vcf".
        activity.file_type = "vcf";
        new VcfExportTask(activity).execute();
    }

}
