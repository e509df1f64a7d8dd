/*
 * Thin wrapper that passes every argument unchanged to ActivatedVoucherState, whatever the
 * checked, enable or voucherType values are, and adds no state or layout of its own.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

import androidx.compose.runtime.Composable
import com.renlelio.android.core.db.entities.VoucherType

@Composable
internal fun VoucherButtonContent(
    text: String,
    textId: Int,
    checked: Boolean,
    enable: Boolean,
    voucherType: VoucherType,
    onActivateClick: () -> Unit,
    activateVoucher: () -> Unit,
    clearError: () -> Unit
) {
    ActivatedVoucherState(
        text = text,
        textId = textId,
        checked = checked,
        voucherType = voucherType,
        onActivateClick = onActivateClick,
        activateVoucher = activateVoucher,
        enable = enable,
        clearError = clearError
    )
}
