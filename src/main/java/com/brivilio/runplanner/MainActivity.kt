/*
 * Shows one screen at a time in main_container. Each navigation tap builds a new fragment for the
 * chosen item and replaces whatever is shown, so a screen is created again each time it is
 * selected.
 */
package com.brivilio.runplanner

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brivilio.runplanner.ui.planner.PlannerFragment
import com.brivilio.runplanner.ui.profile.ProfileFragment
import com.brivilio.runplanner.ui.races.RacesFragment
import com.brivilio.runplanner.ui.today.TodayFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Hosts the four screens and switches between them from the bottom navigation bar. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The !! fails at once if the layout has no navigation bar.
        val navigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        navigation.setOnNavigationItemSelectedListener { item ->
            showScreen(item.itemId)
            // Returning true marks the tapped item as selected in the bar.
            true
        }
        // After a configuration change the fragment manager restores the screen shown before.
        if (savedInstanceState == null)
            // A first launch opens Today.
            showScreen(R.id.navigation_today)
    }

    private fun showScreen(itemId: Int) {
        // Unknown ids and navigation_today itself both fall back to TodayFragment.
        val fragment: Fragment = when (itemId) {
            R.id.navigation_planner -> PlannerFragment()
            R.id.navigation_races -> RacesFragment()
            R.id.navigation_profile -> ProfileFragment()
            else -> TodayFragment()
        }
        // Replaced without addToBackStack, so Back leaves the activity instead of returning to the
        // previous screen.
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_container, fragment)
            .commit()
    }
}
