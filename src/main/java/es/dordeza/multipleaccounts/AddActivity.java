/*
 * Builds the app picker in code: onCreate keeps each installed package that has a launch intent,
 * sorts them by display label and shows them through an AppListAdapter in a RecyclerView. Typing
 * in the menu's search field rebuilds a filtered list from the full one and hands it to both the
 * adapter and shownApps, so a tap position from the touch listener indexes the rows on screen.
 * onItemClick then writes the pick through AccountStore and finishes.
 */
package es.dordeza.multipleaccounts;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

import es.dordeza.multipleaccounts.adapters.AppListAdapter;
import es.dordeza.multipleaccounts.adapters.RecyclerTouchListener;
import es.dordeza.multipleaccounts.database.AccountStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the installed apps that can be launched, by label, filtered by the action bar's search
 * field. A tap stores the app as a game with its first account, active, and closes the screen.
 */
public class AddActivity extends AppCompatActivity implements RecyclerTouchListener.OnItemClickListener, SearchView.OnQueryTextListener {
    private final List<ApplicationInfo> apps = new ArrayList<ApplicationInfo>();
    /**
     * Always the list the adapter shows: the full list at first, then each filtered list;
     * onItemClick reads positions from it.
     */
    private List<ApplicationInfo> shownApps = apps;
    private AppListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager packageManager = getPackageManager();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            // A null launch intent means the package has no launcher entry point, so it is left
            // out.
            if (packageManager.getLaunchIntentForPackage(info.packageName) != null) {
                apps.add(info);
            }
        }
        // Sorted by loaded label, so rows follow what the user sees rather than package names.
        Collections.sort(apps, new ApplicationInfo.DisplayNameComparator(packageManager));

        adapter = new AppListAdapter(apps, this);
        RecyclerView recyclerView = new RecyclerView(this, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, this));
        setContentView(recyclerView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        SearchView searchView = new SearchView(this);
        searchView.setOnQueryTextListener(this);
        menu.add(android.R.string.search_go).setActionView(searchView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextChange(String text) {
        List<ApplicationInfo> filtered = new ArrayList<ApplicationInfo>();
        for (ApplicationInfo info : apps) {
            // Filters from apps, not from shownApps, so deleting characters widens the result
            // again, and an empty query matches every label. Example: "ta" keeps Beta and drops
            // Alpha and Gamma.
            if (info.loadLabel(getPackageManager()).toString().toLowerCase().contains(text.toLowerCase())) {
                filtered.add(info);
            }
        }
        shownApps = filtered;
        adapter.updateApps(filtered);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        // Submitting applies the same filter as typing.
        return onQueryTextChange(text);
    }

    @Override
    public void onItemClick(View view, int position) {
        ApplicationInfo info = shownApps.get(position);
        // The label becomes the app name, the first_account string the account name, and true
        // marks the account active.
        new AccountStore(this).insertAccount(info.packageName, true, info.loadLabel(getPackageManager()).toString(),
                getString(R.string.first_account));
        finish();
    }
}
