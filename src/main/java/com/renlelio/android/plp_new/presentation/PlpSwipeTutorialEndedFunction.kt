/*
 * Ends the swipe image tutorial: runs the hide use case, then republishes any current success
 * state with the tutorial flag off.
 */
package com.renlelio.android.plp_new.presentation

internal class PlpSwipeTutorialEndedFunction(
    private val viewModel: PlpViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.hideSwipeImageTutorialUseCase()
        val state = viewModel.successState
        if (state != null) {
            viewModel.uiState.value = state.copy(shouldShowImageSwipeTutorial = false)
        }
    }
}
