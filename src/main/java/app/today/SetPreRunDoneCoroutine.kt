package app.today

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun setPreRunDoneCoroutine(vm: TodayModel) {
    try {
        // Uncheck each pre-run step, and save to DB
        vm.steps.value?.let {
            for (step in it) {
                step.checked = false
            }
            // This is launched separately and not awaited, so the run update below proceeds even
            // if resetting steps fails.
            vm.viewModelScope.launch { resetStepsCoroutine(vm, it) }
        }

        // Update run in DB
        val run = vm.runStatus.value ?: return
        run.preRunCompleted = true
        vm.repository.updateRun(run)
    } catch (e: Exception) {
        TodayModel.logError("[RunPlanner] Could not set pre-run steps done", e)
    }
}
