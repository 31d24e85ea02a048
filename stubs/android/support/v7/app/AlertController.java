// Stand-in for the support library's AlertController: only its parameter holder a_2 (AlertParams):
// f title, h message, i/k positive text and listener, l/n negative text and listener.
package android.support.v7.app;

import android.content.DialogInterface;

public class AlertController {
    public static class a_2 {
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
    }
}
