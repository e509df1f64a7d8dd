package com.renlelio.android.splash

import androidx.compose.runtime.Composer

import androidx.compose.runtime.updateChangedFlags

// Restarts the splash component with the captured arguments when it is recomposed
class SplashComponentLambda(
    private val update: SplashViewModel.SplashUiState.UpdateState,
    private val onComplete: () -> Unit,
    private val onCancel: () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // The lowest bit of changed is set before it passes through updateChangedFlags. The Int given to invoke
        // is ignored.
        val r = updateChangedFlags(changed or 1)
        SplashComponent(update, onComplete, onCancel, composer, r, defaultFlags)
    }
}
