/*
 * Holds planner state for the UI: a date the UI can change, the repository's week flow as
 * LiveData, and two Boolean flags derived from them. Writes run in viewModelScope, mostly through
 * the small action classes, which report failures through logError instead of throwing.
 */
package app.planner

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.data.PlannerRepository
import app.room.ValueMapper.IS_EMPTY_LIST
import app.room.ValueMapper.IS_MISSING
import app.run.Run
import app.settings.AppSettings
import kotlinx.coroutines.launch
import java.time.LocalDate

class PlannerModel(
        internal val repository: PlannerRepository,
        settings: AppSettings
) : ViewModel() {
    val currentDate = MutableLiveData<LocalDate>(LocalDate.now())

    val weeks = repository.weeks.asLiveData()
    /**
     * Holds whatever IS_EMPTY_LIST returns for each emitted list; that result must be a Boolean or
     * the cast throws.
     */
    @JvmField
    val hasWeeks: LiveData<Boolean> = weeks.map { IS_EMPTY_LIST.apply(it) as Boolean }

    /**
     * Each new currentDate makes switchMap follow the LiveData that WeekOfDate returns for it, and
     * each value is passed through IS_MISSING.
     */
    @JvmField
    val isCurrentWeekDeletable: LiveData<Boolean> = currentDate.switchMap(WeekOfDate(this))
            .map { IS_MISSING.apply(it) as Boolean }

    internal fun logError(s: String, e: Exception) {
        Log.e("[RunPlanner] PlannerModel", "$s: $e")
    }

    /**
     * Adds the current week through the repository, in viewModelScope.
     */
    fun refresh() = viewModelScope.launch {
        AddDefaultWeekAction(this@PlannerModel)()
    }

    fun updateRun(run: Run) = viewModelScope.launch {
        try {
            repository.updateRun(run)
        } catch (e: Exception) {
            logError("Can not update run", e)
        }
    }

    class PlannerModelFactory(
            private val repository: PlannerRepository,
            private val settings: AppSettings
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: a PlannerModel is returned whatever class is requested.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PlannerModel(
                repository,
                settings
        ) as T

    }
}
