/*
 * Replays one CreditOfferingComponent call whenever Compose restarts that scope. It uses the
 * index, style and flags captured at construction and ignores the changed value passed in.
 */
package com.renlelio.android.pdp.presentation.component;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Restartable composable lambda that re-invokes the credit offering composable on recomposition. */
public final class PdpBlockLambda implements Function2 {
    public final int index;
    public final int style;
    public final int changedFlags;

    /**
     * The constructor takes index, flags, then style, which differs from the field order. Swapping
     * the two int arguments at a call site still compiles.
     */
    public PdpBlockLambda(int index, int changedFlags, int style) {
        this.index = index;
        this.changedFlags = changedFlags;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The callee receives the rebuilt mask between index and style, with the composer last.
        CreditOfferingComponentKt.CreditOfferingComponent(this.index, updatedFlags, this.style, currentComposer);
        return Unit.INSTANCE;
    }
}
