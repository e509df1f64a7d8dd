package com.renlelio.android.account_mvvm.presentation.voucher.multichannel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.core.db.entities.Voucher

class MultiChannelVoucherComposable(
    private val model: MultiChannelVoucherViewModel,
    private val voucher: Voucher,
    private val isLoading: Boolean,
    private val onBackPressed: () -> Unit,
    private val flags: Int
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is ignored. The stored flags, with the lowest bit forced on, go through
     * updateChangedFlags instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val updatedFlags = updateChangedFlags(flags or 1)
        MultiChannelVoucherMain(model, voucher, isLoading, onBackPressed, composer, updatedFlags)
    }
}
