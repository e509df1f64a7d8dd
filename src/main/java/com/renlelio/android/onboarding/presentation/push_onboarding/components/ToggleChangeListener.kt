/*
 * Permission result callback. It always passes the answer to the view model first, then either
 * submits the current toggle states or ends the flow by setting the dismissed flag.
 */
package com.renlelio.android.onboarding.presentation.push_onboarding.components

import androidx.compose.runtime.MutableState
import com.renlelio.android.onboarding.domain.models.OnboardingToggles
import com.renlelio.android.onboarding.presentation.push_onboarding.PushOnboardingViewModel

/**
 * Handles the notification permission result: submits the toggles when granted, dismisses otherwise.
 */
class ToggleChangeListener(
    private val marketingToggleValue: MutableState<Boolean>,
    private val memberToggleValue: MutableState<Boolean>,
    private val toggles: OnboardingToggles,
    private val viewModel: PushOnboardingViewModel
) : (Boolean) -> Unit {
    override fun invoke(response: Boolean) {
        // This call comes before the branch, so the view model is told about denials as well as
        // grants.
        viewModel.onNotificationPermissionResponse(response)
        if (response) {
            submitToggles(marketingToggleValue, memberToggleValue, toggles, viewModel)
        } else {
            viewModel.isDismissed.value = true
        }
    }
}
