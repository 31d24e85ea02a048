package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactRestore_Activity;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

public class RestoreExcelConfirmListener implements FancyAlertDialogListener {
    public final RestoreExcelClickListener listener;

    public RestoreExcelConfirmListener(RestoreExcelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void OnClick() {
        // Set as the positive-button listener by RestoreExcelClickListener. It opens the Excel backup chooser on the
        // restore activity.
        ContactRestore_Activity.startExcelChooser(listener.activity);
    }
}
