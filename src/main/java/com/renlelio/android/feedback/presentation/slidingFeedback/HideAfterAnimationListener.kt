/*
 * Hides the given view once an animation on it ends, leaving it invisible but still taking up
 * layout space; start and repeat do nothing.
 */
package com.renlelio.android.feedback.presentation.slidingFeedback

import android.view.View
import android.view.animation.Animation

class HideAfterAnimationListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.INVISIBLE

    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
