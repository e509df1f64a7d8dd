/*
 * Returns a result chosen by caseIndex. Index 4 creates a Compose mutable state holding false;
 * every other index, in range or not, returns Unit.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.multichannel;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiChannelDefaultsFunction implements Function0 {
    public final int caseIndex;

    public MultiChannelDefaultsFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                // Each invoke makes a fresh state object. Structural equality means that setting
                // the state to an equal value does not count as a change.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
