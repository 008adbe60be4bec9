// Stand-in for the app-compat activity (obfuscated names), on the platform Activity.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

public class p extends Activity {

    /** The fragment manager. */
    public FragmentManager f() {
        return new FragmentManager(getFragmentManager());
    }

    /** The action bar. */
    public ActionBar g() {
        return new ActionBar(getActionBar());
    }
}
