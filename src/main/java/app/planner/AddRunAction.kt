/*
 * Inserts one run through the repository's DAO when invoked; any exception is logged through the
 * model rather than propagated.
 */
package app.planner

import app.run.Run

internal class AddRunAction(
        private val model: PlannerModel,
        private val run: Run) {
    suspend operator fun invoke() {
        try {
            model.repository.dao.insertRun(run)
        } catch (e: Exception) {
            model.logError("Can not add run", e)
        }
    }
}
