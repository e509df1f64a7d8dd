package com.renlelio.android.pdp.presentation

internal suspend fun PDPViewModel.runOnFBLReturnPolicyCheck(isChecked: Boolean) {
    // The checkbox value sets the FBL terms flag, only while ShowPDP.
    (stateFlow.value as? PDPViewModel.ProductState.ShowPDP)?.let {
        stateFlow.value = it.copy(isFBLTermsAccepted = isChecked)
    }
}
