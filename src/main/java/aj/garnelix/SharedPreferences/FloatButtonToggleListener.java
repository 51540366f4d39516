/*
 * Starts FloatingFaceBubbleService whenever the floating-button switch changes, whether it is
 * turned on or off.
 */
package aj.garnelix.SharedPreferences;

import garnelix.Activity.FloatingFaceBubbleService;

import android.content.Intent;
import android.preference.Preference;

class FloatButtonToggleListener implements Preference.OnPreferenceChangeListener {
    final SettingsActivity settingsActivity;

    FloatButtonToggleListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object o) {
        settingsActivity.startService(new Intent(settingsActivity.getApplicationContext(), FloatingFaceBubbleService.class));
        // Returning true lets the preference store the new switch value.
        return true;
    }
}
