/*
 * Composes DateHeader for the date captured at construction, forwarding the caller's composer and
 * the stored changed mask after updateChangedFlags. Each call returns Unit.
 */
package com.renlelio.android.account_mvvm.presentation.rewards;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RewardsCarouselDateContent implements Function2 {
    public final Date date;
    public final int changed;

    /**
     * The arguments come changed first and date second, the reverse of the field order, so callers
     * must pass them in that order.
     */
    public RewardsCarouselDateContent(int changed, Date date) {
        this.date = date;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The lowest bit is always set before updateChangedFlags, so changed 4 becomes 5. The date is passed on
        // unchanged.
        int type = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        RewardsCarouselKt.DateHeader(date, composer, type);
        return Unit.INSTANCE;
    }
}
