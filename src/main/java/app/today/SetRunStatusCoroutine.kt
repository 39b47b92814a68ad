/*
 * Sets the status on the currently loaded run and saves it, returning silently when runStatus
 * holds no run.
 */
package app.today

import app.run.RunStatus

suspend fun setRunStatusCoroutine(vm: TodayModel, status: RunStatus) {
    try {
        val run = vm.runStatus.value ?: return
        run.status = status
        vm.repository.updateRun(run)
    } catch (e: Exception) {
        TodayModel.logError("[RunPlanner] Could not set run status", e)
    }
}
