/*
 * Declares the reads and writes of weeks and runs: suspend functions for one-shot work and Flow
 * functions for observed queries. The repository also takes single values from flows with first().
 */
package app.training

import app.run.Run
import app.run.RunStatus
import app.run.RunType
import kotlinx.coroutines.flow.Flow

interface WeekRunDao {
    /**
     * Returns the new row's id; the repository uses it to link copied runs to the new week.
     */
    suspend fun insertWeek(week: Week): Long

    suspend fun insertRun(run: Run): Long

    suspend fun insertRuns(runs: List<Run>): List<Long>

    suspend fun deleteWeek(week: Week): Int

    suspend fun deleteRun(run: Run)

    suspend fun updateWeek(week: Week): Int

    /**
     * The repository passes all shifted weeks in one call, inside its transaction.
     */
    suspend fun updateWeeks(weeks: List<Week>): Int

    suspend fun updateRun(run: Run)

    fun observeWeeksWithRuns(): Flow<List<WeekWithRuns>>

    fun observeRunsForWeekDay(date: Long, weekDay: Int): Flow<List<Run>>

    /**
     * date is the epoch day of a Monday; emits null while no week starts there.
     */
    fun observeWeekByDate(date: Long): Flow<Week?>

    suspend fun getRunsForWeekDay(date: Long, weekDay: Int): List<Run>

    fun observeRunCountByStatus(status: RunStatus): Flow<Int?>

    fun observeRunCountByType(type: RunType): Flow<Int?>

    fun observeMaxDistanceByStatus(status: RunStatus): Flow<Float?>

    /**
     * fromDate is an epoch day; the countdown passes today's.
     */
    fun observeNextRaceWeek(fromDate: Long): Flow<Week?>

    fun observeTotalCompletedDistances(): Flow<List<WeekSummary>>

    fun observeMaxCompletedDistances(): Flow<List<WeekSummary>>

    fun observeRunCount(): Flow<Int?>
}
