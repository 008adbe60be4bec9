// Stand-in for the app-compat ActionBarDrawerToggle: while its indicator is on, the home
// button opens and closes the drawer; while it is off, the home button calls the navigation listener.
package android.support.v7.app;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

public class ActionBarDrawerToggle {
    private final Activity activity;
    private final View drawer;
    private boolean indicator = true;
    private View.OnClickListener navigationListener;

    public ActionBarDrawerToggle(Activity activity, View drawer) {
        this.activity = activity;
        this.drawer = drawer;
        setDrawerIndicatorEnabled(true);
    }

    public void setDrawerIndicatorEnabled(boolean enabled) {
        indicator = enabled;
        activity.getActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getActionBar().setHomeAsUpIndicator(enabled ? android.R.drawable.ic_menu_sort_by_size : 0);
    }

    /** The home button's listener while the indicator is off. */
    public void setToolbarNavigationClickListener(View.OnClickListener listener) {
        navigationListener = listener;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) return false;
        if (indicator) {
            drawer.setVisibility(drawer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (navigationListener != null) {
            navigationListener.onClick(drawer);
        }
        return true;
    }
}
