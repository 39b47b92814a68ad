/*
 * Saves every given step through one DAO updateAll call and logs any exception instead of
 * throwing.
 */
package app.today

import app.checklist.CheckItem

suspend fun resetStepsCoroutine(vm: TodayModel, steps: List<CheckItem>) {
    try {
        vm.repository.stepDao.updateAll(steps)
    } catch (e: Exception) {
        TodayModel.logError("[RunPlanner] Could not resetSteps", e)
    }
}
