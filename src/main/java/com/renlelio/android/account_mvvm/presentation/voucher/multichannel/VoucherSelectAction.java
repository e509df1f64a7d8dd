/*
 * Binds one voucher to a MultiChannelVoucherViewModel. Each invoke hands that same voucher to
 * loadVoucher and returns Unit once the call returns, so it can serve as a no-argument callback.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.multichannel;

import com.renlelio.android.core.db.entities.Voucher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoucherSelectAction implements Function0 {
    public final MultiChannelVoucherViewModel viewModel;
    public final Voucher voucher;

    public VoucherSelectAction(MultiChannelVoucherViewModel viewModel, Voucher voucher) {
        this.viewModel = viewModel;
        this.voucher = voucher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.loadVoucher(this.voucher);
        return Unit.INSTANCE;
    }
}
