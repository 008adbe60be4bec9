/*
 * Sets up the main screen: onCreate inflates activity_main, makes a click on the drawer view open
 * PreferenceActivity, and stores the drawer toggle, floating button and interstitial ad in static
 * fields that code outside the activity reads. The ad is created and loaded only while the
 * saveData preference is off. AccountsFragment is placed in the child container only on a fresh
 * start, since on recreation the fragment manager restores the existing one.
 */
package es.dordeza.multipleaccounts;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.facebook.ads.InterstitialAd;
import com.pixplicity.easyprefs.library.Prefs;

import es.dordeza.multipleaccounts.game.AccountsFragment;

/**
 * Main screen: the games list, one floating button and a drawer whose one entry opens the settings.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public static ActionBarDrawerToggle drawerToggle;
    public static FloatingActionButton floatingButton;
    public static InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        View drawer = findViewById(R.id.drawer);
        drawer.setOnClickListener(this);
        drawerToggle = new ActionBarDrawerToggle(this, drawer);
        floatingButton = (FloatingActionButton) findViewById(R.id.fab);

        // Reset on each creation so that, with saveData on, no ad from an earlier instance stays
        // in the static field.
        interstitialAd = null;
        if (!Prefs.getBoolean("saveData", false)) {
            interstitialAd = new InterstitialAd(this, "");
            interstitialAd.loadAd();
        }

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.child_fragment_container, AccountsFragment.newInstance()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home button first; any item it does not claim goes to the default
        // handling.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    // Back from a game's account list returns to the games list
    @Override
    public void onBackPressed() {
        if (!getFragmentManager().popBackStackImmediate()) super.onBackPressed();
    }

    // The drawer's settings entry
    @Override
    public void onClick(View v) {
        v.setVisibility(View.GONE);
        startActivity(new Intent(this, PreferenceActivity.class));
    }
}
