/*
 * Function2 that re-runs TellUsAboutYourDeviceSummary with a flag, two callbacks and two bit masks
 * captured at construction. Only the Composer is taken from each invoke call.
 */
package com.renlelio.android.trade_in.presentation.component;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TellUsAboutYourDeviceSummaryLambda implements Function2 {
    public final boolean flag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changed;
    public final int defaults;

    public TellUsAboutYourDeviceSummaryLambda(boolean flag, Function0 firstAction, Function0 secondAction, int changed, int defaults) {
        this.flag = flag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The callee's parameter order differs from the field order: changed mask, defaults,
        // Composer, first action, second action, then the flag. Only the changed mask is altered,
        // with its lowest bit set and passed through updateChangedFlags. Defaults goes through as
        // stored.
        TellUsAboutYourDeviceSummaryKt.TellUsAboutYourDeviceSummary(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults, composer, this.firstAction, this.secondAction, this.flag);
        return Unit.INSTANCE;
    }
}
