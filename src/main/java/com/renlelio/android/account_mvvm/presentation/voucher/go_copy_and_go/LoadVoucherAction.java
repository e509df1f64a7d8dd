package com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lets the UI start a voucher load without holding the coroutine scope. invoke returns before the
 * load finishes.
 */
public final class LoadVoucherAction implements Function0 {
    public final GoOrCopyAndGoVoucherViewModel viewModel;

    public LoadVoucherAction(GoOrCopyAndGoVoucherViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        GoOrCopyAndGoVoucherViewModel goOrCopyAndGoVoucherViewModel = this.viewModel;
        // Fails fast with a NullPointerException before any coroutine starts if viewModel is null.
        goOrCopyAndGoVoucherViewModel.getClass();
        // Launched in viewModelScope, so clearing the ViewModel cancels the load.
        kotlinx.coroutines.e_2.b(ViewModelKt.getViewModelScope(goOrCopyAndGoVoucherViewModel), null, null, new GoOrCopyAndGoVoucherViewModel$loadVoucher$1(goOrCopyAndGoVoucherViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
