package com.renlelio.android.splash

import androidx.compose.runtime.Composer

import com.google.android.gms.internal.mlkit_common.s_2

// Restarts the splash component with the captured arguments when it is recomposed
class SplashComponentLambda(
    private val update: SplashViewModel.SplashUiState.UpdateState,
    private val onComplete: () -> Unit,
    private val onCancel: () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // The lowest bit of changed is set before it passes through s_2.r. The Int given to invoke
        // is ignored.
        val r = s_2.r(changed or 1)
        SplashComponent(update, onComplete, onCancel, composer, r, defaultFlags)
    }
}
