package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactBackup_Activity;

import app.backup.model.ExcelExportTask;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

public class ExportExcelClickListener implements FancyAlertDialogListener {

    public final ContactBackup_Activity activity;

    public ExportExcelClickListener(ContactBackup_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void OnClick() {
        // Set before the task starts, so anything reading file_type during the export sees
        // "excel".
        activity.file_type = "excel";
        new ExcelExportTask(activity).execute();
    }
}
