/*
 * Built for one row of MainActivity.LinkAdapter with that row's position. A click builds an
 * AlertDialog on the adapter's outer activity and gives its Yes and No buttons
 * OpenInPlayStoreListener and DismissDialogListener. Both are handed this listener, through which
 * they reach adapter and position.
 */
package app.contact.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MainActivity;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;

/**
 * Shows a Yes/No dialog for one list item. Yes opens its Play Store page, and No only dismisses.
 */
public class LinkClickListener implements View.OnClickListener {
    public final MainActivity.LinkAdapter adapter;
    /**
     * Fixed at construction. If items has shrunk below this index by click time, get throws
     * IndexOutOfBoundsException.
     */
    public final int position;

    public LinkClickListener(MainActivity.LinkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Items are read at click time, so a name changed since the row was bound shows the
        // current one.
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.outer, R.style.CustomDialogTheme);
        builder.setTitle(adapter.items.get(position).name);
        // Example: name "Notes" gives "Do you want to open Notes in Google Play Store?".
        builder.setMessage("Do you want to open " + adapter.items.get(position).name + " in Google Play Store?");
        OpenInPlayStoreListener yesListener = new OpenInPlayStoreListener(this);
        builder.setPositiveButton("Yes", yesListener);
        DismissDialogListener noListener = new DismissDialogListener(this);
        builder.setNegativeButton("No", noListener);
        builder.create().show();
    }
}
