package app.today

import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.PlannerRepository
import app.room.TaskStateMapper
import app.room.ValueMapper
import app.run.Run
import app.step.CheckItem
import app.util.AppSettings
import app.util.BounceAnimationListener
import com.brivilio.runplanner.R
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * Holds the Today screen state. All run-related values derive from selectedDate, so changing the
 * date refreshes all of them.
 */
class TodayModel(
    val repository: PlannerRepository,
    val settings: AppSettings
) : ViewModel() {

    /**
     * Starts at the device's current date.
     */
    val selectedDate =
        MutableLiveData(LocalDate.now())
    val dateText: LiveData<String>

    // Run data
    val run: LiveData<Run?>
    val runTitle: LiveData<String>
    val stepsState: LiveData<CardData>
    val isPreRun: LiveData<Boolean>
    val canEdit: LiveData<Boolean>
    val isEnabled: LiveData<Boolean>

    // Steps data
    val steps: LiveData<List<CheckItem>>
    var stepSaved = MutableLiveData<Boolean>()

    val progress = MutableLiveData<Boolean>()

    init {
        this.dateText = Transformations.map(selectedDate, ValueMapper.FORMAT_DATE)
        // switchMap drops the previous date's source, so run only follows the latest selectedDate.
        this.run = Transformations.map(
            Transformations.switchMap(selectedDate, WeekDataMapper(this, 0)),
            TaskStateMapper.STATE_SAVED
        )
        this.runTitle = Transformations.map(run, WeekDataMapper(this, 1))
        this.stepsState =
            Transformations.map(Transformations.map(run, TaskStateMapper.STATE_ACTIVE), ValueMapper.MAP_STATUS)
        this.canEdit = Transformations.map(run, TaskStateMapper.STATE_FAILED)
        this.isPreRun = Transformations.map(run, ValueMapper.IS_COMPLETE)
        this.isEnabled = Transformations.map(run, TaskStateMapper.STATE_DESTROYED)

        Transformations.map(run, TaskStateMapper.STATE_PENDING)
        Transformations.map(run, ValueMapper.IS_ACTIVE)

        // Steps come straight from the repository and do not depend on selectedDate.
        this.steps = repository.steps.asLiveData()
    }

    class TodayModelFactory(
        private val repository: PlannerRepository,
        private val settings: AppSettings
    ) : ViewModelProvider.Factory {
        /**
         * Always builds a TodayModel whatever modelClass asks for, so the cast is only correct for
         * TodayModel.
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
        viewModelScope.launch {
            try {
                repository.stepDao.delete(step)
            } catch (e: Exception) {
                logError("[RunPlanner] Could not delete pre-run step", e)
            }
        }
    }

    /**
     * The animation starts at once, while the save runs afterwards and is skipped if run has no
     * value.
     */
    fun setRunSentiment(score: Int, view: View) {
        val anim = AnimationUtils.loadAnimation(view.context, R.anim.grow_bounce)
        anim.setAnimationListener(BounceAnimationListener(null))
        view.startAnimation(anim)
        viewModelScope.launch { setRunSentimentCoroutine(this@TodayModel, score) }
    }

    companion object {
        /**
         * Lives in the companion so top-level coroutine functions can log without a model
         * instance.
         */
        fun logError(message: String, e: Exception) {
            Log.e("[RunPlanner] TodayModel", "$message: $e")
        }
    }
}
