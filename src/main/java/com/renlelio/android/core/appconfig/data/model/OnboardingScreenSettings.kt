package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

/**
 * Collection of onboarding screens and their settings.
 */
data class OnboardingScreenSettings(
    /**
     * Flag to determine weather onboarding screens are enabled.
     * If onboarding is disabled no onboarding screen needs to be shown.
     */
    @SerializedName("enabled")
    private val enabled: Boolean = false,

    /**
     * A type of the onboarding. Used to prevent showing the same onboarding screens
     * if it was previously shown and completed.
     */
    @SerializedName("type")
    val onboardingType: String? = null,

    /**
     * User state that is required or shouldn't be in order to onboarding be shown.
     */
    @SerializedName("userType")
    private val onboardIfUserState: OnboardingUser? = null,

    /**
     * List of individual screens to be shown for each onboarding.
     */
    @SerializedName("screensSettings")
    val onboardingScreens: List<OnboardingScreen> = emptyList(),
) {

    /**
     * Checks if onboarding flash screens should be shown by checking several factors including
     * user state, enabled state, and if the onboarding is already completed.
     *
     * @param lastCompletedOnboardingType Type of the last completed onboarding.
     * @param userLoggedIn A boolean indicating if the user is currently logged in.
     * @param userIsMember A boolean indicating if user is a member.
     * @return A boolean value indicating whether the onboarding screens should be shown or not.
     */
    fun shouldShowOnboarding(
        lastCompletedOnboardingType: String?,
        userLoggedIn: Boolean,
        userIsMember: Boolean,
    ): Boolean {
        // Shown only when enabled and this type differs from the last completed one. Two nulls
        // compare equal, so with no type and nothing completed it is not shown.
        val shouldShowOnboarding: Boolean = if (enabled) {
            lastCompletedOnboardingType != onboardingType
        } else {
            false
        }

        // A missing logged-in requirement matches any user state
        val userState = onboardIfUserState
        // && binds tighter than ||, so isMember is checked only when isLoggedIn is set and
        // matches. Example: isLoggedIn=true, isMember=false passes a logged-in non-member, but not
        // a logged-in member or any logged-out user.
        return shouldShowOnboarding && (userState == null || userState.loggedIn == null ||
            userState.loggedIn == userLoggedIn && (userState.myJLMember == null || userState.myJLMember == userIsMember))
    }
}
