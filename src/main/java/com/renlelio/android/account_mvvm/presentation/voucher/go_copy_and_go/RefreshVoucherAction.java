/*
 * Wraps a GoOrCopyAndGoVoucherViewModel as a no-argument callback: invoke calls swapVoucher
 * directly on the calling thread, then returns Unit.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshVoucherAction implements Function0 {
    public final GoOrCopyAndGoVoucherViewModel viewModel;

    public RefreshVoucherAction(GoOrCopyAndGoVoucherViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.swapVoucher();
        return Unit.INSTANCE;
    }
}
