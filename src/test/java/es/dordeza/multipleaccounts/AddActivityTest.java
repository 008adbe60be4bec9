/*
 * Robolectric tests for the app picker: setUp installs three launchable packages out of label
 * order, starts AddActivity and idles the main looper before finding its RecyclerView. The tests
 * tap a row and check the stored account and finishing, type into the search action view and
 * compare visible labels, and drive AppListAdapter.updateApps directly with hand-made
 * ApplicationInfo objects.
 */
package es.dordeza.multipleaccounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import es.dordeza.multipleaccounts.adapters.AppListAdapter;
import es.dordeza.multipleaccounts.database.Account;
import es.dordeza.multipleaccounts.database.AccountStore;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {
    private AddActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // Installed as Beta, Alpha, Gamma so the sort by label is visible: the list must come back
        // as Alpha, Beta, Gamma.
        TestSupport.install("com.beta", "Beta");
        TestSupport.install("com.alpha", "Alpha");
        TestSupport.install("com.gamma", "Gamma");
        activity = Robolectric.buildActivity(AddActivity.class).setup().get();
        // Lets posted layout work finish so the rows exist before tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        list = TestSupport.find(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    private List<String> labels() {
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            labels.add(((TextView) row.findViewById(R.id.add_name)).getText().toString());
        }
        return labels;
    }

    /**
     * Builds an app carrying only a label; loadLabel returns nonLocalizedLabel when it is set, so
     * the adapter shows this text.
     */
    private static ApplicationInfo app(String label) {
        ApplicationInfo info = new ApplicationInfo();
        info.nonLocalizedLabel = label;
        return info;
    }

    @Test
    public void aTapAddsTheGameWithOneActiveAccountAndCloses() {
        // Child 1 is Beta after sorting, hence the checks against com.beta; a down and an up at
        // the same point inside the row make a tap.
        View row = list.getChildAt(1);
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, row.getTop() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 10, row.getTop() + 5, 0));

        List<Account> accounts = new AccountStore(activity).getAccountsByPackage("com.beta");
        assertEquals(1, accounts.size());
        assertEquals("Beta", accounts.get(0).getAppName());
        assertTrue(accounts.get(0).isActivated());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSearchFieldFiltersByLabelAndClearingItBringsEveryAppBack() {
        List<String> all = labels();
        // Only the first three rows are checked against the installed labels; the full list is
        // kept so clearing the query can be compared with it.
        assertEquals(List.of("Alpha", "Beta", "Gamma"), all.subList(0, 3));
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().getItem(0).getActionView();

        // false only sets the text without submitting, so onQueryTextChange does the filtering;
        // "ta" matches Beta alone.
        search.setQuery("ta", false);
        assertEquals(List.of("Beta"), labels());
        search.setQuery("", false);
        assertEquals(all, labels());
    }

    @Test
    public void updateAppsRemovesInsertsAndMovesToTheNewListsOrder() {
        ApplicationInfo a = app("a"), b = app("b"), c = app("c"), d = app("d"), e = app("e");
        AppListAdapter adapter = new AppListAdapter(List.of(a, b, c, d), activity);
        list.setAdapter(adapter);
        // The new list drops a and c, adds e and moves d ahead of b; the rows must follow that
        // order exactly.
        adapter.updateApps(List.of(d, e, b));
        assertEquals(List.of("d", "e", "b"), labels());
    }
}
