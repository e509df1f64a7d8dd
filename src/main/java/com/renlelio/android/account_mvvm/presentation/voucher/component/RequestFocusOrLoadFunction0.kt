/*
 * Requests focus on the stored FocusRequester, then either opens the swap alert or loads the
 * voucher, depending on the showAlert flag fixed at construction.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

import androidx.compose.ui.focus.FocusRequester

class RequestFocusOrLoadFunction0(
    val focusRequester: FocusRequester,
    val showAlert: Boolean,
    val onShowOrHideSwapAlert: (Boolean) -> Unit,
    val onLoadVoucher: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        focusRequester.requestFocus()
        when {
            showAlert -> onShowOrHideSwapAlert.invoke(java.lang.Boolean.TRUE)
            else -> onLoadVoucher.invoke()
        }
    }
}
