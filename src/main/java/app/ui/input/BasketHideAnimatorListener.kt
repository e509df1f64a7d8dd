/*
 * Resets a BasketAnimationView once its hide animation finishes. When the animation starts, it
 * moves accessibility focus to the message text. When it ends or is cancelled, it puts the view
 * back at targetY with scale and alpha of 1 and hides it.
 */
package app.ui.input

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.renlelio.android.ui.views.BasketAnimationView

class BasketHideAnimatorListener(
    private val view: BasketAnimationView,
    private val targetY: Float
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        // Moves accessibility focus to the message while the animation plays.
        view.binding.animationText.sendAccessibilityEvent(
            AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
        )
    }

    override fun onAnimationEnd(animation: Animator) {
        resetView()
    }

    override fun onAnimationCancel(animation: Animator) {
        resetView()
    }

    /**
     * End and cancel both come here, so an interrupted animation still leaves the view hidden and
     * ready for its next run.
     */
    private fun resetView() {
        view.run {
            this.y = targetY
            this.scaleX = 1f
            this.scaleY = 1f
            this.alpha = 1f
            this.visibility = View.GONE
        }
    }
}
