/*
 * Renders UnselectedVoucherStateComponent with the captured value, alert flag and three callbacks
 * when invoked with a Composer, so every argument is fixed at construction.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

import androidx.compose.runtime.Composer

class UnselectedVoucherContentFunction2(
    val value: Long,
    val showAlert: Boolean,
    val loadVoucher: () -> Unit,
    val onShowOrHideSwapAlert: (Boolean) -> Unit,
    val onShopNowButtonClick: () -> Unit,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The p2 argument is ignored; changedFlags gets its lowest bit set.
        UnselectedVoucherStateComponent(value, showAlert, loadVoucher, onShowOrHideSwapAlert, onShopNowButtonClick, p1, androidx.compose.runtime.updateChangedFlags(changedFlags or 1))
    }
}
