/*
 * Hides the view once its animator ends, whether it finished or was cancelled.
 */
package listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.ui.compose2.hide

/** Hides [view] once its fade-out ends. */
class HideAnimationListener(private val view: View) : AnimatorListenerAdapter() {
    /**
     * Cancelling an animator also ends it, so this runs in both cases.
     */
    override fun onAnimationEnd(animation: Animator) {
        view.hide()
    }
}
