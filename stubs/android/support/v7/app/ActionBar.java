// Stand-in for the support library's ActionBar: setTitle sets the title of the activity's action bar, or of
// the activity when it has none.
package android.support.v7.app;

import android.app.Activity;

public class ActionBar {
    private final Activity activity;

    public ActionBar(Activity activity) {
        this.activity = activity;
    }

    public void setTitle(int title) {
        setTitle(activity.getText(title));
    }

    public void setTitle(CharSequence title) {
        // The fallback to the activity's own title is stub-only behaviour.
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setTitle(title);
        } else {
            activity.setTitle(title);
        }
    }
}
