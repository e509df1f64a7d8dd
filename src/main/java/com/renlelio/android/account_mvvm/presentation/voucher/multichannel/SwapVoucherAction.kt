/*
 * Binds a view model and a voucher into a no-argument callback that swaps that voucher when
 * called.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.multichannel

import com.renlelio.android.core.db.entities.Voucher

class SwapVoucherAction(
    private val viewModel: MultiChannelVoucherViewModel,
    private val voucher: Voucher
) : () -> Unit {
    override fun invoke() {
        viewModel.swapVoucher(voucher)
    }
}
