/*
 * Click handler for the toggles step. It reads the shared permission state each time it is
 * invoked, so the branch follows the latest value rather than one captured when the handler was
 * built.
 */
package com.renlelio.android.onboarding.presentation.push_onboarding.components

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.renlelio.android.onboarding.domain.models.OnboardingToggles
import com.renlelio.android.onboarding.presentation.push_onboarding.PushOnboardingViewModel

/**
 * Requests the notification permission when missing, otherwise submits the toggles.
 */
class NotificationPermissionClick(
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val hasNotificationPermission: MutableState<Boolean>,
    private val toggles: OnboardingToggles,
    private val viewModel: PushOnboardingViewModel,
    private val marketingToggleValue: MutableState<Boolean>,
    private val memberToggleValue: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (!hasNotificationPermission.value) {
            // This branch submits nothing itself. Acting on the toggles is left to whatever
            // handles the launcher's Boolean result.
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            submitToggles(marketingToggleValue, memberToggleValue, toggles, viewModel)
        }
    }
}
