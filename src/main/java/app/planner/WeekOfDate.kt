/*
 * As a (LocalDate) -> LiveData function, it can be passed wherever a date must become an observed
 * week. Each call builds a new LiveData from a new DAO flow.
 */
package app.planner

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.training.Week
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/**
 * Maps a date to the stored week holding it, found by the epoch day of that week's Monday; the
 * LiveData holds null while no such week exists.
 */
class WeekOfDate(private val model: PlannerModel) : (LocalDate) -> LiveData<Week?> {
    override fun invoke(date: LocalDate): LiveData<Week?> {
        // previousOrSame leaves a Monday as it is; a Sunday goes back six days.
        val monday = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        return model.repository.dao.observeWeekByDate(monday.toEpochDay()).asLiveData()
    }
}
