/*
 * Hosts a preference screen inside the settings layout. The activity only adds the fragment, and
 * the fragment only loads the root preferences XML, so the keys and their defaults come from that
 * resource.
 */
package com.calrevex.LuniSolarCalendar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

/**
 * The settings that MainActivity reads: dark mode, the southern hemisphere and the colours used in
 * light mode.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the existing fragment, and replacing it again would put a new fragment in its place.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.settings, new SettingsFragment())
                    .commit();
        }
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
        }
    }
}
