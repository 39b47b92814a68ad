/*
 * Backs the today screen with LiveData chains and a few write actions. selectedDate is the root:
 * it yields the formatted date and, through switchMap, the runs for that date, which are reduced
 * to one nullable run. The title, card state and flags are all mapped from that run, so they
 * update together when the date or the run changes. Steps come from the repository flow and do not
 * depend on the date. Writes run in viewModelScope, and failures go to the companion logError,
 * which the top-level coroutine functions also call.
 */
package app.today

import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.PlannerRepository
import app.room.TaskStateMapper
import app.room.ValueMapper
import app.run.Run
import app.checklist.CheckItem
import app.settings.AppSettings
import app.common.BounceAnimationListener
import com.brivilio.runplanner.R
import kotlinx.coroutines.launch
import java.time.LocalDate

class TodayModel(
    val repository: PlannerRepository,
    val settings: AppSettings
) : ViewModel() {

    /**
     * Starts at today's date; posting a new date re-queries runs and refreshes every derived
     * field.
     */
    val selectedDate =
        MutableLiveData(LocalDate.now())
    @JvmField
    val date: LiveData<String>

    // Run data
    @JvmField
    val runStatus: LiveData<Run?>
    @JvmField
    val runTitle: LiveData<String>
    @JvmField
    val stepsState: LiveData<CardData>
    @JvmField
    val stepActive: LiveData<Boolean>
    @JvmField
    val canEdit: LiveData<Boolean>
    @JvmField
    val showSettings: LiveData<Boolean>

    // Steps data
    val steps: LiveData<List<CheckItem>>
    /**
     * True while the checklist is being edited: steps show their delete icon and taps do not
     * toggle them.
     */
    @JvmField
    var stepSaved = MutableLiveData<Boolean>()

    /**
     * True when every step is checked, which offers the pre-run done button.
     */
    @JvmField
    val stepSaving = MutableLiveData<Boolean>()

    init {
        this.date = selectedDate.map { ValueMapper.FORMAT_DATE.apply(it) as String }
        // switchMap drops the previous date's source, so only the newest date's runs reach
        // runStatus.
        this.runStatus = selectedDate.switchMap { WeekDataMapper(this, 0).apply(it) as LiveData<List<Run>> }
            .map { TaskStateMapper.FIRST_RUN.apply(it) as Run? }
        this.runTitle = runStatus.map { WeekDataMapper(this, 1).apply(it) as String }
        this.stepsState =
            runStatus.map { TaskStateMapper.RUN_STATUS.apply(it) }.map { ValueMapper.MAP_STATUS.apply(it) as CardData }
        this.canEdit = runStatus.map { TaskStateMapper.IS_CREATED.apply(it) as Boolean }
        this.stepActive = runStatus.map { ValueMapper.IS_COMPLETE.apply(it) as Boolean }
        this.showSettings = runStatus.map { TaskStateMapper.IS_PRE_RUN_PENDING.apply(it) as Boolean }

        // asLiveData collects the repository flow only while something observes steps.
        this.steps = repository.steps.asLiveData()
    }

    class TodayModelFactory(
        private val repository: PlannerRepository,
        private val settings: AppSettings
    ) : ViewModelProvider.Factory {
        /**
         * The requested modelClass is ignored, so any class passed here receives a TodayModel cast
         * to T.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TodayModel(
                repository,
                settings
            ) as T
        }
    }

    fun deletePreRunStep(step: CheckItem) {
        // The delete runs in viewModelScope and is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            try {
                repository.stepDao.delete(step)
            } catch (e: Exception) {
                logError("[RunPlanner] Could not delete pre-run step", e)
            }
        }
    }

    /**
     * The bounce plays at once on the tapped view, before the sentiment write, which runs in the
     * background.
     */
    fun setRunSentiment(score: Int, view: View) {
        val anim = AnimationUtils.loadAnimation(view.context, R.anim.grow_bounce)
        anim.setAnimationListener(BounceAnimationListener(null))
        view.startAnimation(anim)
        viewModelScope.launch { setRunSentimentCoroutine(this@TodayModel, score) }
    }

    companion object {
        /**
         * Logs under one fixed tag with the exception's toString, so no stack trace is written.
         */
        fun logError(message: String, e: Exception) {
            Log.e("[RunPlanner] TodayModel", "$message: $e")
        }
    }
}
