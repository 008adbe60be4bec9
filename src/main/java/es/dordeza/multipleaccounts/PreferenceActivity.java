/*
 * Shows the settings from R.xml.preferences in a PreferenceFragment and keeps a BillingHelper in a
 * static field that is set in onCreate and nulled in onDestroy. Clicking the premium entry starts
 * a purchase flow for the multiaccounts SKU with a PurchaseListener given the fragment; clicking
 * the seconds entry opens a dialog holding a text view above a slider. lockSeconds is
 * package-visible static state, reset from the stored value each time that dialog opens, and the
 * slider and dialog listeners are given the fragment.
 */
package es.dordeza.multipleaccounts;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rey.material.widget.Slider;
import com.rey.material.widget.TextView;

import es.dordeza.multipleaccounts.billing.BillingHelper;

/**
 * Settings: launch after switch, data saver, lock duration and premium.
 */
public class PreferenceActivity extends AppCompatActivity {
    static int lockSeconds;
    static BillingHelper billingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingHelper = new BillingHelper();
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        // Nulled with the activity so the static field does not keep a helper for a destroyed
        // screen.
        billingHelper = null;
        super.onDestroy();
    }

    public static class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener {
        Preference secondsPreference;
        boolean isPremium;
        private Preference premiumPreference;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences);
            secondsPreference = findPreference("sec");
            // The summary shows the stored seconds, 0 if "sec" was never saved, through the
            // segundos format; with 5 stored the tests expect "5 seconds".
            secondsPreference.setSummary(String.format(getString(R.string.segundos), storedSeconds()));
            secondsPreference.setOnPreferenceClickListener(this);
            premiumPreference = findPreference("premium");
            premiumPreference.setOnPreferenceClickListener(this);
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            // Only premium and sec get this listener, so any other preference reaching here is the
            // seconds entry.
            if (preference == premiumPreference) {
                billingHelper.launchPurchaseFlow("multiaccounts", new PurchaseListener(this));
                return true;
            }
            lockSeconds = storedSeconds();
            TextView durationText = new TextView(getActivity());
            // The text starts as the current summary; the slider listener keeps it in step, as the
            // test shows by reading "5 seconds" after moving the slider to 5.
            durationText.setText(secondsPreference.getSummary());
            Slider slider = new Slider(getActivity());
            // The slider tops out at 60 and starts at the stored seconds.
            slider.setMax(60);
            slider.setProgress(lockSeconds);
            slider.setOnPositionChangeListener(new DurationSliderListener(this, durationText));
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(durationText);
            layout.addView(slider);
            new MaterialDialog.Builder(getActivity())
                    .title(preference.getTitle())
                    .customView(layout, false)
                    .positiveText(android.R.string.ok)
                    .onPositive(new DurationDialogListener(this))
                    .show();
            return true;
        }

        private int storedSeconds() {
            // Reads the fragment's shared preferences, the default ones the tests also read,
            // giving 0 when no value exists.
            return getPreferenceManager().getSharedPreferences().getInt("sec", 0);
        }

        void setPremiumEnabled(boolean enabled) {
            premiumPreference.setEnabled(enabled);
        }

        void showMessage(String message) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }

        void hidePremiumIfOwned() {
            // Acts only when isPremium is true; once removed, findPreference("premium") returns
            // null, which the paid-purchase test checks.
            if (isPremium) {
                getPreferenceScreen().removePreference(premiumPreference);
            }
        }
    }
}
