/*
 * A click handler on the settings screen that launches DirectoryPicker for a result. The chosen
 * folder therefore comes back to Settings_Activity through onActivityResult, carrying the same
 * request code.
 */
package app.contact.ui;

import android.content.Intent;
import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Settings_Activity;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.directorypicker.DirectoryPicker;

public class OpenDirectoryPickerListener implements View.OnClickListener {
    public final Settings_Activity activity;

    public OpenDirectoryPickerListener(Settings_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 435 is the request code the settings screen expects for the chosen directory
        activity.startActivityForResult(new Intent(activity.getApplicationContext(), DirectoryPicker.class), 435);
    }
}
