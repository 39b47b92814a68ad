/*
 * Flips a step's checked flag, saves it through the fragment's step DAO, refreshes the adapter row
 * at position, and plays a bounce on the tapped view. Any exception in these steps is logged
 * through the fragment instead of being thrown.
 */
package app.today

import android.view.View
import android.view.animation.AnimationUtils
import app.checklist.CheckItem
import app.common.BounceAnimationListener
import com.brivilio.runplanner.R
import com.brivilio.runplanner.ui.today.TodayFragment

suspend fun toggleCheckedCoroutine(step: CheckItem, fragment: TodayFragment, position: Int, view: View) {
    try {
        step.checked = !step.checked
        fragment.data.stepDao.update(step)

        // Update adapter to reflect new check status
        fragment.preRunAdapter.updateItem(position, step)

        // Animations:
        val anim = AnimationUtils.loadAnimation(view.context, R.anim.bounce_click)
        anim.setAnimationListener(BounceAnimationListener(null))
        view.startAnimation(anim)
    } catch (e: Exception) {
        fragment.logError("Could not change run status", e)
    }
}
