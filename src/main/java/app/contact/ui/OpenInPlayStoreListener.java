/*
 * A dialog button handler that opens the store listing for the item at owner.position, using that
 * item's packageName. It tries the market scheme first; if no activity can handle that, it opens
 * the web store page for the same package instead.
 */
package app.contact.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class OpenInPlayStoreListener implements DialogInterface.OnClickListener {
    public final LinkClickListener owner;

    public OpenInPlayStoreListener(LinkClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            owner.adapter.outer.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + owner.adapter.items.get(owner.position).packageName)));
        } catch (ActivityNotFoundException anfe) {
            // No store app installed: fall back to the web page
            owner.adapter.outer.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                    + owner.adapter.items.get(owner.position).packageName)));
            // Only the fallback path dismisses the dialog explicitly.
            dialog.dismiss();
        }
    }
}
