/*
 * Turns the DAO's observed queries into the Profile screen's figures. The two per-week distance
 * series feed the charts. The week count, total, average and best week are all mapped from the
 * completed-distance series, so they change together. The name comes from SharedPreferences
 * through prefsListener, which the model removes in onCleared.
 */
package app.profile

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.data.PlannerRepository
import app.run.RunStatus
import app.run.RunType
import app.settings.AppSettings
import app.training.WeekSummary

/**
 * The runner's name and the run statistics of the Profile screen. A week counts once it is
 * finished, that is once none of its runs is still planned.
 */
class ProfileViewModel(
    val repository: PlannerRepository,
    val settings: AppSettings
) : ViewModel() {

    /**
     * The runner's name, shown as the profile title.
     */
    @JvmField
    val title = MutableLiveData<String>()

    // Chart data
    val weeklyDistanceData: LiveData<List<WeekSummary>> =
        repository.dao.observeTotalCompletedDistances().asLiveData()
    /**
     * Second chart series, one WeekSummary per week like the first.
     */
    val longRunsData: LiveData<List<WeekSummary>> =
        repository.dao.observeMaxCompletedDistances().asLiveData()

    // Stats
    @JvmField
    val weeklyCount: LiveData<Int> = weeklyDistanceData.map { it.size }

    /**
     * Summed as Double and then truncated: weeks of 5.5 and 6.7 give 12.2, shown as 12.
     */
    @JvmField
    val distance: LiveData<Int> = weeklyDistanceData.map { weeks -> weeks.sumOf { it.y.toDouble() }.toInt() }

    /**
     * Average completed distance of a finished week.
     */
    @JvmField
    val pace: LiveData<Int> = weeklyDistanceData.map { weeks ->
        if (weeks.isEmpty()) 0 else (weeks.sumOf { it.y.toDouble() } / weeks.size).toInt()
    }

    /**
     * Counts runs whose type is LONG; the value may be null, as the DAO declares.
     */
    @JvmField
    val longRuns: LiveData<Int?> = repository.dao.observeRunCountByType(RunType.LONG).asLiveData()

    /**
     * The longest completed run.
     */
    @JvmField
    val subtitle: LiveData<String> = repository.dao.observeMaxDistanceByStatus(RunStatus.COMPLETED).asLiveData()
        .map { settings.formatDistance(it ?: 0f) }

    /**
     * The completed distance of the best finished week.
     */
    @JvmField
    val caption: LiveData<String> = weeklyDistanceData.map { weeks ->
        settings.formatDistance(weeks.maxOfOrNull { it.y } ?: 0f)
    }

    /**
     * Follows later edits of the name; the fragment registers it and the model unregisters it
     * when cleared.
     */
    val prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
        if (key == "userName") {
            // Falls back to "Runner" when the name key has been removed.
            title.value = preferences.getString(key, "Runner")
        }
    }

    /**
     * Removes the listener, so a later name change no longer writes to a cleared model's title.
     */
    override fun onCleared() {
        settings.sharedPreferences.unregisterOnSharedPreferenceChangeListener(prefsListener)
    }

    /**
     * Hands the repository and settings to the view model, which has no no-argument constructor.
     */
    class ProfileViewModelFactory(
        private val repository: PlannerRepository,
        private val settings: AppSettings
    ) : ViewModelProvider.Factory {
        /**
         * Builds a ProfileViewModel whatever modelClass asks for, so the cast is unchecked.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ProfileViewModel(
            repository,
            settings
        ) as T
    }
}
