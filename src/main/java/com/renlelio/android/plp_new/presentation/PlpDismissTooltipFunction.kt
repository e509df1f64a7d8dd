/*
 * Dismisses the tooltip: runs the view model's hide use case, then republishes any current success
 * state with showTooltip off.
 */
package com.renlelio.android.plp_new.presentation

internal class PlpDismissTooltipFunction(
    private val viewModel: PlpViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.hideTooltipVisibilityUseCase()
        val state = viewModel.successState
        if (state != null) {
            viewModel.uiState.value = state.copy(showTooltip = false)
        }
    }
}
