/*
 * A dialog callback on the MergeContacts screen that starts a MergeTask when the button is tapped;
 * each tap creates and executes a separate task.
 */
package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MergeContacts;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

public class MergeTaskStarter implements FancyAlertDialogListener {
    public final MergeContacts contacts;

    public MergeTaskStarter(MergeContacts contacts) {
        this.contacts = contacts;
    }

    @Override
    public void OnClick() {
        contacts.new MergeTask().execute();
    }
}
