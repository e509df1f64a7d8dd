package com.renlelio.android.onboarding.domain.use_case

import app.membercard.MemberCardStore
import app.preferences.AppPreferences
import com.renlelio.android.core.models.ui.ComposeDialogData
import com.renlelio.android.onboarding.R
import com.renlelio.android.onboarding.domain.models.OnboardingCaseType
import com.renlelio.android.onboarding.domain.models.OnboardingToggles
import com.renlelio.android.ui.dialog.data.base.TypeView

/**
 * Builds the toggles dialog from the shopper's membership and update settings.
 */
class ShopperStatusUseCase(
    val appPreferencesManager: AppPreferences,
    val membershipRepository: MemberCardStore
) {

    /**
     * The toggles dialog for [caseType]: the shopper's membership and the two update toggles as
     * the app settings hold them.
     */
    operator fun invoke(caseType: OnboardingCaseType): ComposeDialogData =
        ComposeDialogData(
            listOf(
                OnboardingToggles(
                    titleText = R.string.push_notifications,
                    saveButtonText = R.string.save,
                    isMember = membershipRepository.isMyJlMember(),
                    typeOfView = TypeView.ONBOARDING_TOGGLES.value,
                    caseType = caseType,
                    memberToggle = appPreferencesManager.isMemberUpdatesToggleOn,
                    marketingToggle = appPreferencesManager.isMarketingUpdatesToggleOn
                )
            )
        )
}
