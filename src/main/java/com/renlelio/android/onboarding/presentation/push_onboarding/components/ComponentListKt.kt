/*
 * Draws a list of onboarding component descriptions inside one container. It picks a composable
 * for each entry by matching the entry's type code against the TypeView entries, and passes the
 * shared view model to each one.
 */
package com.renlelio.android.onboarding.presentation.push_onboarding.components

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renlelio.android.core.models.ui.ComponentData
import com.renlelio.android.onboarding.domain.models.OnboardingInitial
import com.renlelio.android.onboarding.domain.models.OnboardingSuccess
import com.renlelio.android.onboarding.domain.models.OnboardingToggles
import com.renlelio.android.onboarding.presentation.push_onboarding.PushOnboardingViewModel
import com.renlelio.android.ui.dialog.RoundedCornersComposable
import com.renlelio.android.ui.dialog.data.base.TypeView

@Composable
fun ComponentList(
    viewModel: PushOnboardingViewModel,
    listLayout: List<ComponentData>,
    isCompact: Boolean = false,
    stopDragging: (Boolean) -> Unit
) {
    // The container takes three quarters of the available height (3f.div(4) is 0.75). It rounds
    // its corners only in compact mode.
    RoundedCornersComposable(
        modifier = Modifier
            .fillMaxHeight(fraction = 3f.div(4)), isRounded = isCompact
    ) {
        // Entries render in list order. The last TypeView whose value equals the entry's
        // typeOfView is chosen, and an entry with no match draws nothing. Each branch casts the
        // entry to its model class, so a type code paired with the wrong class throws
        // ClassCastException.
        listLayout.forEach { componentData ->
            when (TypeView.entries.lastOrNull { it.value == componentData.typeOfView }) {
                TypeView.ONBOARDING_INITIAL -> {
                    OnboardingInitialComponent(
                        viewModel = viewModel,
                        data = componentData as OnboardingInitial
                    )
                }

                // Only the toggles component receives stopDragging.
                TypeView.ONBOARDING_TOGGLES -> {
                    OnboardingTogglesComponent(
                        viewModel = viewModel,
                        data = componentData as OnboardingToggles,
                        stopDragging = stopDragging
                    )
                }

                TypeView.ONBOARDING_SUCCESS -> {
                    OnboardingSuccessComponent(
                        viewModel = viewModel,
                        data = componentData as OnboardingSuccess
                    )
                }

                else -> {}
            }
        }
    }
}
