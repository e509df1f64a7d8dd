/*
 * Toggles between single and grid layout, passing the new mode to the use case and flipping
 * isSingleView in any current success state.
 */
package com.renlelio.android.plp_new.presentation

import com.renlelio.android.plp_new.domain.model.PlpLayoutMode

internal class PlpSwitchLayoutModeFunction(
    private val viewModel: PlpViewModel,
) : () -> Unit {
    override fun invoke() {
        val state = viewModel.successState
        // With no success state the current mode counts as grid, so the switch requests
        // SINGLE_VIEW.
        val currentIsSingle = state?.isSingleView == true
        val newMode = if (currentIsSingle) PlpLayoutMode.GRID_VIEW else PlpLayoutMode.SINGLE_VIEW
        viewModel.switchPlpViewModeUseCase(newMode)
        if (state != null) {
            viewModel.uiState.value = state.copy(isSingleView = !currentIsSingle)
        }
    }
}
