package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactRestore_Activity;

public class RestoreSecondaryConfirmListener implements d.i.a.a.g {
    public final RestoreRetryDialogClickListener listener;

    public RestoreSecondaryConfirmListener(RestoreRetryDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
        // Set as i_3 by RestoreRetryDialogClickListener. It opens the VCF chooser.
        ContactRestore_Activity.startVcfChooser(listener.activity);
    }
}
