/*
 * Deferred action that starts loading one product's stock for one store. Invoking it first sets
 * the view model's uiState to the shared loading state, so observers see loading before any
 * result. It then launches CheckStockViewModel$loadProduct$1 with both ids in viewModelScope, so
 * that work is cancelled when the view model is cleared.
 */
package com.renlelio.android.instore.presentation.check_stock;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckStockLoadProductAction implements Function0 {
    public final CheckStockViewModel viewModel;
    public final String productId;
    public final String storeId;

    public CheckStockLoadProductAction(CheckStockViewModel checkStockViewModel, String str, String str2) {
        this.viewModel = checkStockViewModel;
        this.productId = str;
        this.storeId = str2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CheckStockViewModel checkStockViewModel = this.viewModel;
        checkStockViewModel.uiState.setValue(CheckStockViewModel.UiState.Loading.loadingState);
        // launch returns at once; the result is applied later by the coroutine, not by this call.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(checkStockViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CheckStockViewModel$loadProduct$1(checkStockViewModel, this.productId, this.storeId, null));
        return Unit.INSTANCE;
    }
}
