/*
 * Turns a resolved onboarding case into the dialog content to render: one OnboardingInitial entry
 * for AMEND_SETTINGS or CHANGE_TOGGLES, and none for any other case. Building the data also marks
 * push onboarding as shown for this launch, which keeps OnboardingCaseTypeUseCase returning
 * DONT_SHOW_ONBOARDING until that flag is cleared.
 */
package com.renlelio.android.onboarding.domain.use_case

import app.membercard.MemberCardStore
import app.preferences.OnboardingPreferences
import com.renlelio.android.core.models.ui.ComposeDialogData
import com.renlelio.android.onboarding.R
import com.renlelio.android.onboarding.domain.models.OnboardingCaseType
import com.renlelio.android.onboarding.domain.models.OnboardingInitial
import com.renlelio.android.ui.dialog.data.base.TypeView

class OnboardingDialogDataUseCase(
    private val membershipRepository: MemberCardStore,
    private val onboardingPreferencesManager: OnboardingPreferences
) {

    fun buildDialogData(caseType: OnboardingCaseType): ComposeDialogData {
        // The flag is set before the case is inspected, so even a case that yields an empty list
        // marks the prompt as shown.
        onboardingPreferencesManager.setPushOnboardingShownThisLaunch(true)
        val listOfDisplayedDialogs = mutableListOf<OnboardingInitial>()

        when (caseType) {
            // AMEND_SETTINGS uses fixed strings and sets showMessageOnSecondary to true.
            OnboardingCaseType.AMEND_SETTINGS -> {
                listOfDisplayedDialogs.add(
                    OnboardingInitial(
                        titleResId = R.string.onboarding_dialog_data_use_case_title,
                        bodyResId = R.string.body,
                        primaryButtonTextResId = R.string.primary_button_text,
                        secondaryButtonTextResId = R.string.secondary_button_text,
                        imageResId = R.drawable.onboarding_dialog_data_use_case_image,
                        viewType = TypeView.ONBOARDING_INITIAL.value,
                        showMessageOnSecondary = true,
                        onboardingCaseType = caseType
                    )
                )
            }

            // CHANGE_TOGGLES picks its title and body from isLoyaltyMember(), a different call
            // from the isMyJlMember() check in OnboardingCaseTypeUseCase; showMessageOnSecondary
            // is false here.
            OnboardingCaseType.CHANGE_TOGGLES -> {
                listOfDisplayedDialogs.add(
                    OnboardingInitial(
                        titleResId = if (membershipRepository.isLoyaltyMember()) R.string.onboarding_dialog_data_use_case_string_3 else R.string.onboarding_dialog_data_use_case_string_4,
                        secondaryButtonTextResId = R.string.onboarding_dialog_data_use_case_secondary_button_text,
                        primaryButtonTextResId = R.string.onboarding_dialog_data_use_case_primary_button_text,
                        bodyResId = if (membershipRepository.isLoyaltyMember()) R.string.onboarding_dialog_data_use_case_string else R.string.onboarding_dialog_data_use_case_string_2,
                        imageResId = R.drawable.image,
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

        // The list holds zero or one entry, and it is empty for DONT_SHOW_ONBOARDING or any other
        // unmatched case.
        return ComposeDialogData(listOfDisplayedDialogs)
    }
}
