/*
 * Derives the Races screen state from two database flows: the next race week after today and the
 * list of all weeks. Each flow becomes LiveData, and the display values are mapped from those.
 * Today's date is read once, when the model is built, so the next race is searched from that day
 * for the model's whole life.
 */
package app.countdown

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.data.PlannerRepository
import app.room.ValueMapper
import app.training.Week
import app.training.WeekWithRuns
import java.time.LocalDate

/**
 * The Races screen: the days to the next race week and every race week of the plan.
 */
class CountdownViewModel(val data: PlannerRepository) : ViewModel() {

    /**
     * The first race week after today, null while none is planned.
     */
    val nextRace: LiveData<Week?> = data.dao.observeNextRaceWeek(LocalDate.now().toEpochDay()).asLiveData()

    /**
     * The result of ValueMapper.DAYS_UNTIL for the next race week is cast to Long?, so a null
     * result reaches the view as null.
     */
    @JvmField
    val countdownOnStart: LiveData<Long?> = nextRace.map { ValueMapper.DAYS_UNTIL.apply(it) as Long? }

    /**
     * Shows the countdown while a race week lies ahead, and the status text otherwise.
     */
    @JvmField
    val showAllRacesToggle: LiveData<Boolean> = nextRace.map { it != null }

    /**
     * Race weeks (week type 5), past and future, in date order.
     */
    val races: LiveData<List<WeekWithRuns>> = data.weeks.asLiveData().map { weeks ->
        weeks.filter { it.week.weekType == 5 }
    }

    /**
     * True once any race week is listed; the "none planned" text hides then.
     */
    @JvmField
    val statusOs: LiveData<Boolean> = races.map { ValueMapper.IS_NOT_EMPTY.apply(it) as Boolean }

    /**
     * Hands the repository to the view model, which has no no-argument constructor for the default
     * factory to use.
     */
    class Factory(private val data: PlannerRepository) : ViewModelProvider.Factory {
        /**
         * Builds a CountdownViewModel whatever modelClass asks for, so the cast is unchecked.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CountdownViewModel(data) as T
    }
}
