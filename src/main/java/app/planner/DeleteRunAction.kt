/*
 * Deletes one run through the repository's DAO when invoked; any exception is logged via the model
 * and swallowed.
 */
package app.planner

import app.run.Run

internal class DeleteRunAction(
        private val model: PlannerModel,
        private val run: Run) {
    suspend operator fun invoke() {
        try {
            model.repository.dao.deleteRun(run)
        } catch (e: Exception) {
            model.logError("Can not delete run", e)
        }
    }
}
