/*
 * A FancyAlertDialogListener for ContactBackup_Activity dialogs, usable wherever the dialog
 * library requires a callback but a tap should trigger nothing.
 */
package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactBackup_Activity;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/**
 * Empty OnClick() and an unused constructor argument.
 */
public class BackupEmptyCallback implements FancyAlertDialogListener {
    public BackupEmptyCallback(ContactBackup_Activity contactBackup_Activity) {

    }

    @Override
    public void OnClick() {

    }
}
