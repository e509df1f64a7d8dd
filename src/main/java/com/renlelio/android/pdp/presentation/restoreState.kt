/*
 * Replaces the view model's current stateFlow value with the given ShowPDP state.
 */
package com.renlelio.android.pdp.presentation

internal suspend fun PDPViewModel.restoreState(state: PDPViewModel.ProductState.ShowPDP) {
    stateFlow.value = state
}
