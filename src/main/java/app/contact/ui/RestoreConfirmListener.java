package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactRestore_Activity;

public class RestoreConfirmListener implements d.i.a.a.g {
    public final RestoreDialogClickListener listener;

    public RestoreConfirmListener(RestoreDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
        // Set as i_3 by RestoreDialogClickListener. It opens the Excel backup chooser on the
        // restore activity.
        ContactRestore_Activity.startExcelChooser(listener.activity);
    }
}
