/*
 * Shows the day's checklist. onCreateView builds a TodayModel from the repository and settings,
 * binds it, backs the RecyclerView with a ChecklistAdapter, and registers observers on steps and
 * stepSaved, each given this fragment. Tapping the header opens the edit sheet for a new item.
 * onResume points the model at today's date each time the fragment returns to the foreground.
 * showChecklistMenu is public and opens a bottom-sheet dialog for a given item and an optional
 * list position.
 */
package com.brivilio.runplanner.ui.today

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checklist.CheckItem
import com.brivilio.runplanner.MainActivity
import com.brivilio.runplanner.R
import com.brivilio.runplanner.RunPlannerApplication
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.data.PlannerRepository
import app.ui.binding.ChecklistBaseBinding
import app.ui.binding.DialogEditBinding
import app.runmenu.MenuClickListener
import app.planner.DataObserver
import app.common.BounceAnimationListener
import app.today.ChecklistAdapter
import app.today.StepRenameClickListener
import app.today.TodayModel
import app.today.TodayObserver
import java.time.LocalDate

class TodayFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    private lateinit var activity: MainActivity

    /**
     * These public fields are set only in onCreateView, and reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: PlannerRepository

    private lateinit var binding: ChecklistBaseBinding

    lateinit var model: TodayModel

    lateinit var preRunAdapter: ChecklistAdapter

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ChecklistBaseBinding.inflate(inflater, container, false)
        activity = requireActivity() as MainActivity
        val app = activity.application as RunPlannerApplication
        data = app.data
        val settings = app.settings

        val modelFactory: ViewModelProvider.Factory = TodayModel.TodayModelFactory(data, settings)
        model = ViewModelProvider(this, modelFactory).get(TodayModel::class.java)

        binding.setViewModel(model)
        binding.lifecycleOwner = viewLifecycleOwner

        preRunAdapter = ChecklistAdapter(this)

        // Set up the list of checklist items
        binding.checklistRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        binding.checklistRecycler.adapter = preRunAdapter

        // Both this observer and the one below receive every value of steps, and each is built
        // with a different number.
        model.steps.observe(viewLifecycleOwner, TodayObserver(this, 0))

        model.steps.observe(viewLifecycleOwner, DataObserver(this, 2))

        model.stepSaved.observe(viewLifecycleOwner, TodayObserver(this, 1))

        // A header tap starts a fresh item flagged isNew, and passes a null index because the item
        // has no list position yet.
        binding.headerText.setOnClickListener { showChecklistMenu(CheckItem("").apply { isNew = true }, null) }

        // If the data card image is visible, play its show animation
        if (binding.iconView.visibility == View.VISIBLE) {
            val view = binding.iconView
            val bounceAnimation = AnimationUtils.loadAnimation(
                (view.context),
                R.anim.slow_show
            )
            bounceAnimation.setAnimationListener(
                BounceAnimationListener(null)
            )
            view.startAnimation(bounceAnimation)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Log.i("[RunPlanner] Today", "Updating current date")
        // Setting the date on each resume keeps the model on the current day, for example when the
        // app is reopened after midnight while the model is still alive.
        model.selectedDate.value = LocalDate.now()
    }


    fun showChecklistMenu(step: CheckItem, index: Int?) {
        // Any exception while building or showing the dialog is caught and logged, and no dialog
        // appears.
        try {
            val dialog = BottomSheetDialog(activity)
            // This local binding hides the fragment's binding field inside this method.
            val binding: DialogEditBinding =
                DialogEditBinding.inflate(
                    layoutInflater,
                    null,
                    false
                )

            binding.setItem(step)
            dialog.setContentView(binding.root)

            binding.inputField.apply {
                hint = "The name of this step"
                inputType = InputType.TYPE_CLASS_TEXT
                this.setText(step.name)
            }

            // Only the cancel listener is given the input field and the index. The save listener
            // gets the item, the dialog and a number.
            binding.cancelButton.setOnClickListener(
                StepRenameClickListener(step, binding.inputField, this@TodayFragment, index, dialog)
            )
            binding.saveButton.setOnClickListener(
                MenuClickListener(
                    this@TodayFragment,
                    step,
                    dialog,
                    2
                )
            )

            dialog.show()
        } catch (e: Exception) {
            logError("Could not show check item menu", e)
        }
    }

    fun logError(message: String, exception: Exception) {
        // Only the exception's string form is logged, without its stack trace.
        Log.e("[RunPlanner] Today", "$message: $exception")
    }
}
