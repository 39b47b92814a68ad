/*
 * Saves a step through the fragment's DAO; the adapter row is refreshed only when an index is
 * given.
 */
package app.today

import app.checklist.CheckItem
import com.brivilio.runplanner.ui.today.TodayFragment

suspend fun updateStepCoroutine(fragment: TodayFragment, step: CheckItem, index: Int?) {
    try {
        fragment.data.stepDao.update(step)
        if (index != null)
            fragment.preRunAdapter.updateItem(index, step)
    } catch (e: Exception) {
        fragment.logError("Could not update pre-run step", e)
    }
}
