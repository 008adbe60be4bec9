/*
 * Shared helpers for the Robolectric tests: install registers a package with Robolectric's
 * ShadowPackageManager so it has a label, an icon and a launcher activity, and find walks a view
 * tree depth-first for the first view of a given class. inDialog starts that walk at the content
 * view of the newest dialog.
 */
package es.dordeza.multipleaccounts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

public class TestSupport {

    /** Installs an app that can be launched, under that package and label. */
    public static void install(String packageName, String label) throws Exception {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        packageManager.installPackage(info);
        // An icon is set so code that loads app icons finds one for the package.
        packageManager.setApplicationIcon(packageName, new ColorDrawable(Color.GREEN));
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // The MAIN and LAUNCHER filter on this activity is what makes getLaunchIntentForPackage
        // return an intent, so AddActivity keeps the app.
        packageManager.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(main, filter);
    }

    /** The first view of that type in the newest dialog. */
    public static <T extends View> T inDialog(Class<T> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return find(dialog.findViewById(android.R.id.content), type);
    }

    public static <T extends View> T find(View view, Class<T> type) {
        // Checks the view itself before its children, so a matching parent wins over matching
        // descendants; returns null when nothing in the tree matches.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
