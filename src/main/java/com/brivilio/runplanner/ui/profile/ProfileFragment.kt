/*
 * Shows the user profile: a title taken from the "userName" preference, two line charts, and entry
 * points to the settings screen. onCreateView wires ProfileViewModel to the repository and
 * settings, registers the model's preference listener, and redraws each chart whenever its
 * LiveData emits. onResume reads the name again into labelView, so edits made in SettingsActivity
 * appear on return.
 */
package com.brivilio.runplanner.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.chart.ChartRenderer
import com.brivilio.runplanner.MainActivity
import com.brivilio.runplanner.R
import com.brivilio.runplanner.RunPlannerApplication
import com.brivilio.runplanner.SettingsActivity
import app.ui.binding.ProfileBinding
import app.profile.ProfileViewModel
import app.data.PlannerRepository
import app.settings.AppSettings

class ProfileFragment : Fragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private lateinit var binding: ProfileBinding

    private lateinit var activity: MainActivity

    private lateinit var app: RunPlannerApplication
    lateinit var model: ProfileViewModel

    private lateinit var data: PlannerRepository
    private lateinit var settings: AppSettings

    private lateinit var weeklyDistanceChart: ChartRenderer
    lateinit var longRunsChart: ChartRenderer

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = ProfileBinding.inflate(inflater, container, false)

        activity = requireActivity() as MainActivity
        app = activity.application as RunPlannerApplication
        data = app.getData()
        settings = app.getSettings()

        model = ViewModelProvider(this, ProfileViewModel.ProfileViewModelFactory(data, settings)
        )[ProfileViewModel::class.java]

        binding.viewModel = model
        binding.lifecycleOwner = viewLifecycleOwner

        // The icon and the label both route to openSettings, so tapping either opens the same
        // screen.
        binding.optionSettingsIcon.setOnClickListener {
            openSettings()
        }

        binding.optionSettingsLabel.setOnClickListener {
            openSettings()
        }

        val prefs = settings.sharedPreferences
        // The title starts from the stored name and falls back to "Runner" when no name is saved.
        model.title.value = prefs.getString("userName", "Runner")
        // The model's listener is registered so it can update state while preferences change after
        // this point.
        prefs.registerOnSharedPreferenceChangeListener(model.prefsListener)

        //
        // Render LineCharts
        //
        weeklyDistanceChart = ChartRenderer(activity, binding.weeklyDistanceChart, 0, 4)
        longRunsChart = ChartRenderer(activity, binding.longRunsChart, R.drawable.gradient1)

        /* Populate charts when data is available */
        model.weeklyDistanceData.observe(viewLifecycleOwner) {
            // Every emission redraws the chart from the complete entry list it receives.
            weeklyDistanceChart.drawEntries(it)
        }

        model.longRunsData.observe(viewLifecycleOwner) {
            longRunsChart.drawEntries(it)
        }

        return binding.root
    }

    fun openSettings() {
        startActivity(Intent(activity, SettingsActivity::class.java))
    }

    override fun onResume() {
        super.onResume()
        // getString is typed nullable even with a default, so the elvis supplies "Runner" again.
        // Reading the name here, rather than once, refreshes the label after returning from
        // settings.
        binding.labelView.text = app.getSettings().sharedPreferences.getString("userName", "Runner") ?: "Runner"

    }
}
