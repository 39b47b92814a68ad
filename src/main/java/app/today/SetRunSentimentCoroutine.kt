/*
 * Writes the score onto the currently loaded run and saves it; returns silently when no run is
 * loaded.
 */
package app.today

suspend fun setRunSentimentCoroutine(vm: TodayModel, score: Int) {
    try {
        val run = vm.runStatus.value ?: return
        run.sentiment = score
        vm.repository.updateRun(run)
    } catch (e: Exception) {
        TodayModel.logError("[RunPlanner] Could not set run sentiment", e)
    }
}
