/*
 * Wraps the Room database for the planner. It exposes the two DAOs and observed flows of weeks and
 * checklist steps, and performs the edits that touch several rows. Inserting or deleting a week
 * first reads the later weeks, shifts their Monday dates by seven days in memory, and then writes
 * the shift together with the insert or delete in one transaction, so all of it is saved or none
 * of it is.
 */
package app.data

import androidx.room.withTransaction
import app.checklist.CheckItem
import app.run.Run
import app.run.RunStatus
import app.training.Week
import app.training.WeekRunDao
import app.training.WeekWithRuns
import com.brivilio.runplaner.db.RunPlannerDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import steps.StepDao

/**
 * The app's data. Weeks are one per Monday, so adding or deleting a week in the plan moves the
 * weeks after it by a week.
 */
class PlannerRepository(private val database: RunPlannerDatabase) {
    val dao: WeekRunDao = database.getPlanDao()
    val stepDao: StepDao = database.getStepDao()

    /**
     * laterWeeks reads the current value of this flow with first().
     */
    val weeks: Flow<List<WeekWithRuns>> = dao.observeWeeksWithRuns()
    val steps: Flow<List<CheckItem>> = stepDao.observeAll()

    /**
     * Adds the current week as a training week, unless it is already planned.
     */
    suspend fun addDefaultWeek() {
        // Epoch day of this week's Monday; on a Monday that is today itself.
        val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).toEpochDay()
        // first() takes the query's current value and stops collecting.
        if (dao.observeWeekByDate(monday).first() == null) {
            // Week type 1 is a training week; it gets no note.
            dao.insertWeek(Week(monday, 1, null))
        }
    }

    /**
     * Adds a copy of the given week right after it: same type, its runs planned again. The later
     * weeks move one week on, the last first, so no two weeks share a date on the way.
     */
    suspend fun insertWeek(weekWithRuns: WeekWithRuns) {
        val week = weekWithRuns.week
        // Example: with weeks on days 7, 14 and 21 and a copy made of day 7, day 21 moves to 28
        // before day 14 moves to 21, and the copy takes 14.
        val later = laterWeeks(week).sortedByDescending { it.date }
        // The dates change on the loaded objects before the transaction; updateWeeks then writes
        // them all at once.
        later.forEach { it.date += 7 }
        database.withTransaction {
            dao.updateWeeks(later)
            // The copy takes the date the next week had before, and its returned id links the
            // copied runs to it.
            val weekId = dao.insertWeek(Week(week.date + 7, week.weekType, week.note))
            dao.insertRuns(weekWithRuns.runs.map {
                // Runs keep their day, distance, type and note, but they start again as CREATED,
                // with the pre-run steps not done, no time and no sentiment.
                Run(weekId, it.weekDay, it.distance, RunStatus.CREATED, false, it.type, it.note, null, 0)
            })
        }
    }

    /**
     * Deletes the week, its runs with it, and moves the later weeks one week back, the first
     * first.
     */
    suspend fun deleteWeek(week: Week) {
        // Example: deleting day 7 with weeks on 14 and 21 moves 14 to 7 first, then 21 to 14.
        val later = laterWeeks(week).sortedBy { it.date }
        later.forEach { it.date -= 7 }
        database.withTransaction {
            // The delete comes before the shift, so the freed date is empty when the next week
            // moves into it.
            dao.deleteWeek(week)
            dao.updateWeeks(later)
        }
    }

    suspend fun updateRun(run: Run) = dao.updateRun(run)

    /**
     * Read fresh from the database, so moving them changes no week the screens hold.
     */
    private suspend fun laterWeeks(week: Week): List<Week> =
        weeks.first().map { it.week }.filter { it.date > week.date }
}
