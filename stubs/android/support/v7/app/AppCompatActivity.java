// Stand-in for the app-compat activity, on the platform Activity.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.app.FragmentManager;

public class AppCompatActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        // A new wrapper on every call.
        return new FragmentManager(getFragmentManager());
    }

    /** The platform action bar, which has the app-compat one's calls. */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
