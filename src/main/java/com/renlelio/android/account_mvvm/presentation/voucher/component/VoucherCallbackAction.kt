/*
 * Builds a callback that, on each call, runs onActivateClick first and then sets
 * showConfirmationDialog to true.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

import androidx.compose.runtime.MutableState

internal fun VoucherCallbackAction(
    showConfirmationDialog: MutableState<Boolean>,
    onActivateClick: () -> Unit
) = object : () -> Unit {
    override fun invoke() {
        onActivateClick()
        showConfirmationDialog.value = true
    }
}
