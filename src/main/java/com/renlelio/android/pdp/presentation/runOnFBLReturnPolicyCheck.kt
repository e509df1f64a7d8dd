package com.renlelio.android.pdp.presentation

internal suspend fun PDPViewModel.runOnFBLReturnPolicyCheck(isChecked: Boolean) {
    // The checkbox value sets the sticky add-to-basket flag, only while ShowPDP.
    stateFlow.value = (stateFlow.value as? PDPViewModel.UiState.ShowPDP)
        ?.copy(hasStickyAddToBasket = isChecked)
}
