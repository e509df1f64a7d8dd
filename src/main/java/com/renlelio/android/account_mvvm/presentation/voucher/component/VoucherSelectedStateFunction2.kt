/*
 * Renders SelectedVoucherInfo from the captured value and SKU when invoked; p2 is ignored and
 * changedFlags gets its lowest bit set.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

import androidx.compose.runtime.Composer

class VoucherSelectedStateFunction2(
    val changedFlags: Int,
    val voucherSku: String,
    val value: Long,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        SelectedVoucherInfo(value, voucherSku, p1, androidx.compose.runtime.updateChangedFlags(changedFlags or 1))
    }
}
