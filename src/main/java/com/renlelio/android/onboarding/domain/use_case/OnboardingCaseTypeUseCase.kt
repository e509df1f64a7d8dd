/*
 * Decides which push notification onboarding prompt, if any, to show on this app launch. It uses
 * the launch count, the system notification setting, membership and the two update toggles. The
 * result stays DONT_SHOW_ONBOARDING unless neither "all on" combination holds and the per-launch
 * shown flag is clear; then the launch count picks CHANGE_TOGGLES or AMEND_SETTINGS.
 * OnboardingDialogDataUseCase.buildDialogData sets that flag, so a back press on the open overlay
 * clears it and the case can be resolved again.
 */
package com.renlelio.android.onboarding.domain.use_case

import android.os.Build
import app.membercard.MemberCardStore
import app.preferences.AppPreferences
import app.preferences.OnboardingPreferences
import app.prefs.NotificationPreferences
import com.renlelio.android.onboarding.domain.models.OnboardingCaseType

class OnboardingCaseTypeUseCase(
    private val appPreferencesManager: AppPreferences,
    private val notificationsPreferencesManager: NotificationPreferences,
    private val membershipRepository: MemberCardStore,
    private val onboardingPreferencesManager: OnboardingPreferences
) {

    fun resolveCaseType(isOverlayOpenAndBackPressed: Boolean): OnboardingCaseType {
        if (isOverlayOpenAndBackPressed) {
            // Clearing the shown flag lets the hasShownPushOnboardingLaunch check below pass again
            // within the same launch.
            onboardingPreferencesManager.setPushOnboardingShownThisLaunch(false)
        }
        val numberOfLaunches = appPreferencesManager.numberOfAppLaunches

        var messageCaseTracker = OnboardingCaseType.DONT_SHOW_ONBOARDING
        val isLoyaltyMember = membershipRepository.isMyJlMember()
        val areNotificationsEnabled = notificationsPreferencesManager.areNotificationsEnabled()

        // Either toggle counts as on here; this value is used only in the combination for shoppers
        // whose isMyJlMember() is true.
        val isMarketingUpdatesSetToOn =
            appPreferencesManager.isMemberUpdatesToggleOn || appPreferencesManager.isMarketingUpdatesToggleOn
        // Reads only the marketing toggle; it is used in the combination for shoppers whose
        // isMyJlMember() is false.
        val isMemberUpdateSetToOn = appPreferencesManager.isMarketingUpdatesToggleOn

        // Example: notifications enabled, isMyJlMember() true and only the member toggle on makes
        // this true, so nothing is shown.
        val masterSettingAndMarketingSettingsAreEnabled = areNotificationsEnabled && isLoyaltyMember && isMarketingUpdatesSetToOn
        val masterSettingIsSetToOnAndMarketingSettingsIsSetToOn = areNotificationsEnabled && !isLoyaltyMember && isMemberUpdateSetToOn

        // Onboarding is only offered once per launch, and only while the relevant settings are not all on
        if (!masterSettingAndMarketingSettingsAreEnabled &&
            !masterSettingIsSetToOnAndMarketingSettingsIsSetToOn &&
            !onboardingPreferencesManager.hasShownPushOnboardingLaunch()
        ) {
            messageCaseTracker = when {
                // On launch 2 with notifications enabled, the result is CHANGE_TOGGLES.
                numberOfLaunches == 2 && areNotificationsEnabled -> {
                    OnboardingCaseType.CHANGE_TOGGLES
                }

                numberOfLaunches == 2 -> {
                    // With notifications disabled, API 33 (TIRAMISU) and later still get
                    // CHANGE_TOGGLES; older versions get AMEND_SETTINGS.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        OnboardingCaseType.CHANGE_TOGGLES
                    } else {
                        OnboardingCaseType.AMEND_SETTINGS
                    }
                }

                numberOfLaunches == 5 && areNotificationsEnabled -> {
                    OnboardingCaseType.CHANGE_TOGGLES
                }

                // Launches 5, 6 and 7 need notifications off in both preference sources for
                // AMEND_SETTINGS; launch 6 or 7 with notifications on falls to else, as do
                // launches 3, 4 and 8 onward.
                numberOfLaunches == 5 && !areNotificationsEnabled &&
                    !onboardingPreferencesManager.areNotificationsEnabled() -> {
                    OnboardingCaseType.AMEND_SETTINGS
                }

                numberOfLaunches == 6 && !areNotificationsEnabled &&
                    !onboardingPreferencesManager.areNotificationsEnabled() -> {
                    OnboardingCaseType.AMEND_SETTINGS
                }

                numberOfLaunches == 7 && !areNotificationsEnabled &&
                    !onboardingPreferencesManager.areNotificationsEnabled() -> {
                    OnboardingCaseType.AMEND_SETTINGS
                }

                else -> OnboardingCaseType.DONT_SHOW_ONBOARDING
            }
        }
        return messageCaseTracker
    }
}
