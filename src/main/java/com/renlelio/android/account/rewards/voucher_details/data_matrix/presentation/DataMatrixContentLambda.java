/*
 * Compose restart callback that calls DataMatrixKt.DataMatrixScreen again with the modifier, view
 * model and $$default mask captured at construction, plus the Composer it receives. The second
 * argument is cast to Integer and unboxed, but its value is not used.
 */
package com.renlelio.android.account.rewards.voucher_details.data_matrix.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DataMatrixContentLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier modifier;
    public final DataMatrixViewModel viewModel;

    public DataMatrixContentLambda(Modifier modifier, DataMatrixViewModel dataMatrixViewModel, int i, int i2) {
        this.modifier = modifier;
        this.viewModel = dataMatrixViewModel;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is switched on before updateChangedFlags runs. For example, a captured $$changed
        // of 6 is passed in as 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        DataMatrixKt.DataMatrixScreen(this.modifier, this.viewModel, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
