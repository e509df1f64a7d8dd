package animators

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Puts a faded view back to full opacity once its fade-out ends, so the next run of the animation
 * shows it again.
 */
class FadeOutListener(private val target: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        target.alpha = 1f
    }
}
