/*
 * Function0 whose result depends on switching_field, fixed at construction. Case 3 yields a new
 * Compose mutable state holding false with structural equality; every other value, including ones
 * outside 0 to 5, yields Unit.
 */
package com.renlelio.android.account_mvvm.presentation;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueLambda implements Function0 {
    public final int switching_field;

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                // A fresh state object is created on every invoke, so callers needing one shared
                // state must keep the first result.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    public DefaultValueLambda(int i) {
        this.switching_field = i;
    }
}
