/*
 * Composes EmptyRewards again when Compose calls back with a composer. It passes on the changed
 * mask captured at construction, after updateChangedFlags. Each call returns Unit.
 */
package com.renlelio.android.account_mvvm.presentation.rewards;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RewardsCarouselContent implements Function2 {
    public final int changed;

    public RewardsCarouselContent(int changed) {
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The lowest bit is always set before updateChangedFlags, so changed 6 becomes 7 and 7 stays 7.
        RewardsCarouselKt.EmptyRewards(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        // A Kotlin lambda of this shape must hand back Unit as its result.
        return Unit.INSTANCE;
    }
}
