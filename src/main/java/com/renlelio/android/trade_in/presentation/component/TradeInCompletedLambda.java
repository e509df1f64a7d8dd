/*
 * Function2 that re-runs TradeInCompletedHeader with the Composer given to invoke and a changed
 * mask derived from the value stored at construction.
 */
package com.renlelio.android.trade_in.presentation.component;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TradeInCompletedLambda implements Function2 {
    public final int changed;

    public TradeInCompletedLambda(int changed) {
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The lowest bit is set before updateChangedFlags, so a stored 6 becomes 7 and a stored 7
        // stays 7.
        TradeInCompletedComposableKt.TradeInCompletedHeader(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
