/*
 * Turns a GoOrCopyAndGoVoucherViewModel into a no-argument callback that starts its loadVoucher
 * coroutine body and returns Unit at once, without waiting for that work to finish.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadVoucherAction implements Function0 {
    public final GoOrCopyAndGoVoucherViewModel viewModel;

    public LoadVoucherAction(GoOrCopyAndGoVoucherViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        GoOrCopyAndGoVoucherViewModel goOrCopyAndGoVoucherViewModel = this.viewModel;
        // The getClass() call serves only as a null check, throwing NullPointerException if the
        // view model is null.
        goOrCopyAndGoVoucherViewModel.getClass();
        // Launched in viewModelScope, so the work is cancelled when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(goOrCopyAndGoVoucherViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GoOrCopyAndGoVoucherViewModel$loadVoucher$1(goOrCopyAndGoVoucherViewModel, null));
        return Unit.INSTANCE;
    }
}
