// Stand-in for the support library's AlertDialog.Builder (renamed b.b.i.a.l.a_2): fills the
// parameters in a and a() creates the framework AlertDialog from them (not shown).
package b.b.i.a.l;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.app.AlertController;

public class a_2 {
    public final AlertController.a_2 a = new AlertController.a_2();
    public final Context b;
    public final int c;

    public a_2(Context context, int theme) {
        this.b = context;
        this.c = theme;
    }

    public AlertDialog a() {
        return new AlertDialog.Builder(b, c)
                .setTitle(a.f)
                .setMessage(a.h)
                .setPositiveButton(a.i, a.k)
                .setNegativeButton(a.l, a.n)
                .create();
    }
}
