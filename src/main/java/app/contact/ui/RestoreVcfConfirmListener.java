package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactRestore_Activity;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

public class RestoreVcfConfirmListener implements FancyAlertDialogListener {
    public final RestoreVcfClickListener listener;

    public RestoreVcfConfirmListener(RestoreVcfClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void OnClick() {
        // Set as the positive-button listener by RestoreVcfClickListener. It opens the VCF chooser.
        ContactRestore_Activity.startVcfChooser(listener.activity);
    }
}
