/*
 * Builds a callback that hides the confirmation dialog by setting its state to false before
 * calling activateVoucher.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

import androidx.compose.runtime.MutableState

internal fun VoucherRetryAction(
    showConfirmationDialog: MutableState<Boolean>,
    activateVoucher: () -> Unit
) = object : () -> Unit {
    override fun invoke() {
        showConfirmationDialog.value = false
        activateVoucher()
    }
}
