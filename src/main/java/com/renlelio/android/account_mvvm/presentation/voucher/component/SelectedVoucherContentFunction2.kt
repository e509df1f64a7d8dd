/*
 * Renders OnlineVoucher with the captured value and both click callbacks when invoked with a
 * Composer.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

import androidx.compose.runtime.Composer

class SelectedVoucherContentFunction2(
    val value: Long,
    val onShopNowButtonClick: () -> Unit,
    val onDeselectRewardButtonClick: () -> Unit,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The p2 argument is ignored; the flags passed on are changedFlags with the lowest bit
        // set.
        OnlineVoucher(value, onShopNowButtonClick, onDeselectRewardButtonClick, p1, androidx.compose.runtime.updateChangedFlags(changedFlags or 1))
    }
}
