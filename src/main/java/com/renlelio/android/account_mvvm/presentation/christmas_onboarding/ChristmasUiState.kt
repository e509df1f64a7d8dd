package com.renlelio.android.account_mvvm.presentation.christmas_onboarding

/**
 * Screen states for the Christmas onboarding; one state exists.
 */
sealed class ChristmasUiState {
    data object ShowChristmasOnboardingInformationScreen : ChristmasUiState()
}
