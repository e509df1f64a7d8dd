/*
 * One Function1 covers two callbacks: kind 0 starts the payload Animation on the owner fragment's
 * Christmas view, and any other kind calls setResult on the Navigator passed as the argument.
 */
package com.renlelio.android.account_mvvm.presentation.rewardDetails

import android.view.animation.Animation
import navigation.Navigator

class RewardDetailsLambda(val kind: Int, val owner: Any?, val payload: Any?) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> (owner as RewardDetailsFragment).binding.composeViewChristmasAnimation.startAnimation(payload as Animation)
            else -> (p1 as Navigator?)?.setResult(owner, payload as String)
        }
    }
}
