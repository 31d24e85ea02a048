// Stand-in for the support library's ActionBar: a(int)/a(CharSequence) set the title of the
// activity's action bar, or of the activity when it has none.
package android.support.v7.app;

import android.app.Activity;

public class ActionBar {
    public final Activity a;

    public ActionBar(Activity activity) {
        this.a = activity;
    }

    public void a(int title) {
        a(a.getText(title));
    }

    public void a(CharSequence title) {
        android.app.ActionBar bar = a.getActionBar();
        if (bar != null) {
            bar.setTitle(title);
        } else {
            a.setTitle(title);
        }
    }
}
