/*
 * Hides the fragment's Christmas animation compose view once an animation ends; the start and
 * repeat callbacks do nothing.
 */
package com.renlelio.android.account_mvvm.presentation.rewardDetails

import android.view.animation.Animation
import app.ui.compose2.hide

/**
 * Keeps a strong reference to the fragment for as long as the listener itself is referenced.
 */
class ChristmasAnimationListener(val fragment: RewardDetailsFragment) :
    Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        with(fragment) {
            binding.composeViewChristmasAnimation.hide()
        }
    }
}
