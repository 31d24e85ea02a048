package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MergeContacts;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/**
 * OnClick() is empty, and the MergeContacts argument is not kept.
 */
public class MergeNoopActionListener implements FancyAlertDialogListener {
    public MergeNoopActionListener(MergeContacts contacts) {

    }

    @Override
    public void OnClick() {

    }
}
