/*
 * Zero-argument callback that, when invoked, calls onProductDataChanged on the view model given at
 * construction and returns Unit. It keeps that view model for its own lifetime.
 */
package com.renlelio.android.instore.presentation.check_stock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckStockRefreshAction implements Function0 {
    public final CheckStockViewModel viewModel;

    public CheckStockRefreshAction(CheckStockViewModel checkStockViewModel) {
        this.viewModel = checkStockViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.onProductDataChanged();
        return Unit.INSTANCE;
    }
}
