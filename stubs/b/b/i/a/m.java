// Stand-in for the support library's AppCompatActivity (renamed b.b.i.a.m): a plain Activity whose
// i() gives the action bar, as android.support.v7.app.ActionBar.
package b.b.i.a;

import android.app.Activity;
import android.support.v7.app.ActionBar;

public class m extends Activity {
    public ActionBar i() {
        return new ActionBar(this);
    }
}
