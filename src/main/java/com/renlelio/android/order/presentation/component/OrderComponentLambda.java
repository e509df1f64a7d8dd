/*
 * Holds the argument of one ResourceText call and replays it each time Compose restarts that
 * scope. invoke ignores the changed value it receives and rebuilds the mask from the flags stored
 * at construction.
 */
package com.renlelio.android.order.presentation.component;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Restartable composable lambda that re-invokes the resource text composable on recomposition. */
public final class OrderComponentLambda implements Function2 {
    public final int value;
    public final int changedFlags;

    public OrderComponentLambda(int value, int changedFlags) {
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // Sets bit 0 before normalizing, which Compose-generated code reads as a forced
        // recomposition; for example, stored flags 6 become 7.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ResourceTextKt.ResourceText(this.value, currentComposer, updatedFlags);
        return Unit.INSTANCE;
    }
}
