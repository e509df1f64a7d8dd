/*
 * Zero-argument callback that does nothing when invoked and only returns Unit.
 */
package com.renlelio.android.instore.presentation.check_stock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckStockNoOpCallback implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
