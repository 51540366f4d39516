/*
 * Shows the settings screen from R.xml.settings under an AppCompat action bar with an up arrow.
 * onCreate attaches FloatButtonToggleListener to the switch with key
 * "use_float_button_switch_preference".
 */
package aj.garnelix.SharedPreferences;

import aj.garnelix.R;

import android.os.Bundle;
import android.preference.SwitchPreference;
import android.view.MenuItem;

public class SettingsActivity extends AppCompatPreferenceActivity {

    SwitchPreference floatButtonPreference;

    // configures the support action bar, if the activity has one
    private void setupActionBar() {
        final android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();

        addPreferencesFromResource(R.xml.settings);
        // The cast expects this key to name a SwitchPreference in R.xml.settings. It has to come
        // after addPreferencesFromResource, which creates the preference.
        floatButtonPreference = (SwitchPreference)this.findPreference("use_float_button_switch_preference");
        floatButtonPreference.setOnPreferenceChangeListener(new FloatButtonToggleListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // android.R.id.home is the up arrow turned on in setupActionBar. Finishing closes the
        // settings screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
