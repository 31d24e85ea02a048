// Stand-in for the support library's AppCompatActivity: a plain Activity whose getSupportActionBar() gives
// the action bar, as android.support.v7.app.ActionBar.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    public ActionBar getSupportActionBar() {
        // Never null here, unlike the support library, which gives null when there is no action
        // bar.
        return new ActionBar(this);
    }
}
