/*
 * Inserts a given week into the fragment's data when invoked from a coroutine. Null and locked
 * weeks are skipped without a message, and both success and failure go to Android's Log.
 */
package app.planner

import android.util.Log
import app.training.WeekWithRuns
import com.brivilio.runplanner.ui.planner.PlannerFragment

internal class AddWeekAfterAction(
        private val week: WeekWithRuns?,
        private val fragment: PlannerFragment,
        private val position: Int
) {
    suspend operator fun invoke() {
        try {
            week?.let {
                if (!week.week.isLocked) {
                    fragment.data.insertWeek(week)
                    // Only the log uses position, shifted by one, so position 2 is logged as 3.
                    Log.i("[RunPlanner] Planner", "Added week position: ${position + 1}")
                }
            }
        } catch (e: Exception) {
            Log.e("[RunPlanner] PlannerFragment", "Could not insert week after: $e")
        }
    }
}
