/*
 * Stores the arguments of one MinoMexDetailsContent call, set once in the constructor, so it can
 * be replayed as a Function2 of Composer and change flags.
 */
package com.renlelio.android.golden_ticket.presentation;

import androidx.compose.runtime.Composer;

import com.renlelio.android.core.models.MinoMexModel;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes the golden ticket details content with the captured arguments.
public final class MinoMexDetailsContentLambda implements Function2<Composer, Integer, Unit> {
    public final Date date;
    public final MinoMexModel.MinoMexState ticketState;
    public final int changedFlags;

    public MinoMexDetailsContentLambda(Date date, MinoMexModel.MinoMexState ticketState, int changedFlags) {
        this.date = date;
        this.ticketState = ticketState;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Sets the lowest bit of the stored flags before updateChangedFlags, so stored flags of 0
        // go in as 1 and 6 go in as 7.
        int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        MinoMexComposablesKt.MinoMexDetailsContent(date, ticketState, composer, updated);
        return Unit.INSTANCE;
    }
}
