/*
 * Shows the planned training weeks in a scrolling list, with a header row filled with localized
 * narrow day names. onCreateView builds the binding, gets a PlannerModel from the application's
 * repository and settings, and feeds the model's weeks LiveData into a WeekAdapter. A second,
 * one-shot observer scrolls to the current week on the first emission and then detaches. The
 * floating button refreshes on click and opens the current week's menu on long press. showRunMenu
 * builds a flagged Run for a week slot and hands it to the run menu.
 */
package com.brivilio.runplanner.ui.planner

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import animator.InterpolatedItemAnimator
import com.brivilio.runplanner.MainActivity
import com.brivilio.runplanner.R
import com.brivilio.runplanner.RunPlannerApplication
import app.ui.binding.WeekListBinding
import app.runmenu.RunMenu
import app.runmenu.WeekMenu
import app.planner.PlannerModel
import app.planner.WeekAdapter
import app.planner.WeekMenuClickListener
import app.data.PlannerRepository
import app.run.Run
import app.settings.AppSettings
import app.training.Week
import app.training.WeekWithRuns
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * Display the planned training weeks and the associated runs
 */
class PlannerFragment : Fragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private lateinit var binding: WeekListBinding

    private lateinit var activity: MainActivity

    lateinit var model: PlannerModel

    lateinit var data: PlannerRepository
    private lateinit var settings: AppSettings
    private lateinit var weeksLayoutManager: LinearLayoutManager

    lateinit var runMenu: RunMenu
    lateinit var weekMenu: WeekMenu

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = WeekListBinding.inflate(inflater, container, false)

        activity = requireActivity() as MainActivity
        data = (activity.application as RunPlannerApplication).getData()
        settings = (activity.application as RunPlannerApplication).getSettings()

        model = ViewModelProvider(this, PlannerModel.PlannerModelFactory(data, settings))[PlannerModel::class.java]
        binding.viewModel = model
        binding.lifecycleOwner = viewLifecycleOwner

        runMenu = RunMenu(activity, layoutInflater, model)
        weekMenu = WeekMenu(activity, layoutInflater, model)

        // Header children are labelled in order, so child i gets DayOfWeek.values()[i], starting
        // at MONDAY; for example, index 2 becomes WEDNESDAY, shown as its uppercased narrow name.
        // Each child must be a TextView, and there can be at most seven.
        binding.toolbarLayout.root.let {
            (0 until it.childCount).map(it::getChildAt).forEachIndexed { index, view ->
                val dow = DayOfWeek.values()[index]
                (view as TextView).text = dow.getDisplayName(TextStyle.NARROW, Locale.getDefault()).uppercase()
            }
        }

        val adapter = WeekAdapter(activity, settings, this)

        binding.weeksList.itemAnimator = InterpolatedItemAnimator(OvershootInterpolator(10f))
        // The cast relies on the interpolated animator being a SimpleItemAnimator. Turning off
        // change animations stops rebound rows from cross-fading when their content updates.
        val animator = binding.weeksList.itemAnimator as SimpleItemAnimator
        animator.supportsChangeAnimations = false

        weeksLayoutManager = LinearLayoutManager(activity)
        binding.weeksList.layoutManager = weeksLayoutManager
        binding.weeksList.adapter = adapter

        /* Observe the planned weeks & runs */
        model.weeks.observe(viewLifecycleOwner) { adapter.submitList(it) }

        // An object expression is used instead of a lambda so that onChanged can pass itself to
        // removeObserver. This makes the list jump to the current week only on the first emission
        // after each view creation, not on every refresh.
        model.weeks.observe(viewLifecycleOwner, object : Observer<List<WeekWithRuns>> {
            override fun onChanged(weeklyRuns: List<WeekWithRuns>) {
                /* Automatically scroll to current week */
                Log.i("[RunPlanner] Planner", "Auto scrolling to current week")
                // The second argument keeps the current week 10 pixels below the top edge rather
                // than flush with it.
                weeksLayoutManager.scrollToPositionWithOffset(weeklyRuns.indexOfFirst { week ->
                    week.week.isCurrent
                }, 10)
                model.weeks.removeObserver(this)
            }
        })

        binding.fab.setOnClickListener { model.refresh() }
        binding.fab.setOnLongClickListener {
            // This uses the latest loaded value. If nothing is loaded yet or no week is current,
            // no menu opens, but the listener still returns true so the long press counts as
            // consumed.
            model.weeks.value?.firstOrNull { it.week.isCurrent }?.let { WeekMenuClickListener(this, it).onClick(binding.fab) }
            true
        }

        // This is assigned after all observers are registered, and again each time the view is
        // created, so the model receives the date at the moment the screen is built.
        model.currentDate.value = LocalDate.now()

        return binding.root
    }

    /**
     * Creates a fresh Run for the given week id and position, sets its extraFlag, and opens the
     * run menu for it. It always returns true, so it can serve directly as a consumed long-click
     * result.
     */
    fun showRunMenu(week: Week, position: Int): Boolean {

        val run = Run(
            week.weekId,
            position
        )

        run.extraFlag = true
        runMenu.showRunMenu(run)
        return true
    }
}
