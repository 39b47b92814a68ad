/*
 * Has the repository add a default week; any exception is logged, not rethrown.
 */
package app.planner

internal class AddDefaultWeekAction(private val model: PlannerModel) {
    suspend operator fun invoke() {
        try {
            model.repository.addDefaultWeek()
        } catch (e: Exception) {
            model.logError("Can not add default week", e)
        }
    }
}
