/*
 * Names the onboarding cases that dialog and toggle models carry.
 */
package com.renlelio.android.onboarding.domain.models

enum class OnboardingCaseType {
    CHANGE_TOGGLES,
    AMEND_SETTINGS,
    DONT_SHOW_ONBOARDING,
}
