package com.renlelio.android.account_mvvm.presentation.christmas_onboarding

/**
 * One-shot navigation requests sent from ChristmasViewModel to its screen.
 */
sealed class ChristmasNavigationEvent {
    data object OpenTermsAndConditions : ChristmasNavigationEvent()
}
