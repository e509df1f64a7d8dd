package com.renlelio.android.onboarding.domain.use_case

import app.membercard.MemberCardStore
import app.preferences.OnboardingPreferences
import com.renlelio.android.core.models.ui.ComposeDialogData
import com.renlelio.android.onboarding.domain.models.OnboardingCaseType
import com.renlelio.android.onboarding.domain.models.OnboardingInitial
import com.renlelio.android.ui.dialog.data.base.TypeView

class OnboardingDialogDataUseCase(
    private val membershipRepository: MemberCardStore,
    private val onboardingPreferencesManager: OnboardingPreferences
) {

    /**
     * Returns one entry for AMEND_SETTINGS or CHANGE_TOGGLES, and an empty list for any other case
     * type.
     */
    fun buildDialogData(caseType: OnboardingCaseType): ComposeDialogData {
        // Set before the switch, so even an empty result marks onboarding as shown this launch.
        // resolveCaseType clears the flag only on a back press with the overlay open.
        onboardingPreferencesManager.setPushOnboardingShownThisLaunch(true)
        val listOfDisplayedDialogs = mutableListOf<OnboardingInitial>()

        when (caseType) {
            OnboardingCaseType.AMEND_SETTINGS -> {
                // showMessageOnSecondary is true only for this case.
                listOfDisplayedDialogs.add(
                    OnboardingInitial(
                        titleResId = 2132018546,
                        bodyResId = 2132018545,
                        primaryButtonTextResId = 2132018530,
                        secondaryButtonTextResId = 2132018551,
                        imageResId = 2131231113,
                        viewType = TypeView.ONBOARDING_INITIAL.value,
                        showMessageOnSecondary = true,
                        onboardingCaseType = caseType
                    )
                )
            }

            OnboardingCaseType.CHANGE_TOGGLES -> {
                listOfDisplayedDialogs.add(
                    OnboardingInitial(
                        titleResId = if (membershipRepository.isLoyaltyMember()) 2132018549 else 2132018550,
                        secondaryButtonTextResId = 2132018553,
                        primaryButtonTextResId = 2132018541,
                        bodyResId = if (membershipRepository.isLoyaltyMember()) 2132018547 else 2132018548,
                        imageResId = 2131231108,
                        viewType = TypeView.ONBOARDING_INITIAL.value,
                        showMessageOnSecondary = false,
                        onboardingCaseType = caseType
                    )
                )
            }

            else -> {
                // No op
            }
        }

        return ComposeDialogData(listOfDisplayedDialogs)
    }
}
