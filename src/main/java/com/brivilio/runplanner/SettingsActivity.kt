/*
 * Hosts a preference fragment whose screen comes from the preferences XML. The library saves
 * changes to the default SharedPreferences, which the application's settings also read.
 */
package com.brivilio.runplanner

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat

/** Shows the user preferences: the runner's name and the daily reminder. */
class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)
        // Added only on first creation; after a configuration change the fragment manager restores
        // the fragment, and adding it again would replace it with a new one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settings, SettingsFragment())
                .commit()
        }
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            // rootKey lets the same XML open at a nested screen when one is given.
            setPreferencesFromResource(R.xml.preferences, rootKey)
        }
    }
}
