/*
 * Records a slider's integer position as the pending lock duration in seconds. Each change redraws
 * the label text and stores the value in the static PreferenceActivity.lockSeconds, which
 * DurationDialogListener later reads.
 */
package es.dordeza.multipleaccounts;

import com.rey.material.widget.Slider;
import com.rey.material.widget.TextView;

class DurationSliderListener implements Slider.OnPositionChangeListener {
    final PreferenceActivity.SettingsFragment settingsFragment;
    final TextView textView;

    DurationSliderListener(PreferenceActivity.SettingsFragment settingsFragment, TextView durationText) {
        this.settingsFragment = settingsFragment;
        this.textView = durationText;
    }

    @Override
    public void onPositionChanged(Slider slider, boolean fromUser, float oldValue, float value, int oldIntValue, int
            intValue) {
        String text = String.format(settingsFragment.getString(R.string.segundos),
                intValue);
        textView.setText(text);
        // Only the static field is written here; the lock timeout and saved preference are set by
        // DurationDialogListener.
        PreferenceActivity.lockSeconds = intValue;
    }
}
