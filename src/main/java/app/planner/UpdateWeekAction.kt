/*
 * Writes changes to one week through the repository's DAO when invoked; exceptions are logged via
 * the model, not rethrown.
 */
package app.planner

import app.training.Week

internal class UpdateWeekAction(
        private val model: PlannerModel,
        private val week: Week) {
    suspend operator fun invoke() {
        try {
            model.repository.dao.updateWeek(week)
        } catch (e: Exception) {
            model.logError("Can not update week", e)
        }
    }
}
