/*
 * Shows the Christmas onboarding benefits dialog while the view model reports the onboarding
 * information screen. The dialog's terms-and-conditions action calls openBenefitsPage, which emits
 * a navigation event, so whoever hosts this composable must collect viewModel.events to act on it.
 */
package com.renlelio.android.account_mvvm.presentation.christmas_onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.DialogBackDispatcher
import com.renlelio.android.account_mvvm.presentation.component.BenefitsDialog
import com.renlelio.android.family_life.presentation.model.BenefitItem

@Composable
fun ChristmasBottomSheetDialog(
    viewModel: ChristmasViewModel = viewModel(),
    dialogNavigation: DialogBackDispatcher,
    isDisplayedFirstTime: Boolean = false,
    benefitsList: List<BenefitItem>
) {
    // Reading through the delegated state makes this composable recompose whenever the view
    // model's uiState changes.
    val uiState by viewModel.uiState.collectAsState()

    // Any other state draws nothing; the shown view model starts in this state and never changes
    // it.
    if (uiState is ChristmasUiState.ShowChristmasOnboardingInformationScreen) {
       BenefitsDialog(
            dialogNavigation = dialogNavigation,
            openTermsAndConditions = viewModel::openBenefitsPage,
            benefitsList = benefitsList
        )
    }
}
