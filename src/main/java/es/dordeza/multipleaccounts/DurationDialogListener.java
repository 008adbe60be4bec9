/*
 * Applies the lock duration chosen in a dialog when its button is pressed. It sets the app lock
 * timeout from the shared static PreferenceActivity.lockSeconds, saves that value under the "sec"
 * preference key, and shows it as the seconds preference summary.
 */
package es.dordeza.multipleaccounts;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DurationDialogListener implements MaterialDialog.SingleButtonCallback {
    final PreferenceActivity.SettingsFragment settingsFragment;

    DurationDialogListener(PreferenceActivity.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // The timeout takes milliseconds, so seconds are multiplied by 1000; for example, 30
        // becomes 30000.
        CustomApplication.pinManager.getAppLock().setTimeout(PreferenceActivity.lockSeconds * 1000);
        com.pixplicity.easyprefs.library.Prefs.putInt("sec", PreferenceActivity.lockSeconds);
        String sec = String.format(settingsFragment.getString(R.string.segundos), PreferenceActivity
                .lockSeconds);
        settingsFragment.secondsPreference.setSummary(sec);
    }
}
