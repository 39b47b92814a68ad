/*
 * Deletes a week when invoked, with the path chosen by its lock flag; exceptions are logged
 * through the model.
 */
package app.planner

import app.training.Week

internal class DeleteWeekAction(
        private val week: Week,
        private val model: PlannerModel
) {
    suspend operator fun invoke() {
        try {
            // Locked weeks go straight to the DAO; unlocked ones go through the repository's own
            // deleteWeek.
            if (week.isLocked) {
                model.repository.dao.deleteWeek(week)
            } else {
                model.repository.deleteWeek(week)
            }
        } catch (e: Exception) {
            model.logError("Can not delete week", e)
        }
    }
}
