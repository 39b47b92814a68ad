/*
 * Inserts a new pre-run step through the repository's step DAO and logs any failure.
 */
package app.today

import app.checklist.CheckItem

suspend fun addStepCoroutine(vm: TodayModel, step: CheckItem) {
    try {
        vm.repository.stepDao.insert(step)
    } catch (e: Exception) {
        TodayModel.logError("[RunPlanner] Could not add pre-run step", e)
    }
}
