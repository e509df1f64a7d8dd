/*
 * Replays StickyAtbContent.StickyAtbButton with the captured modifier, index and click callback
 * whenever Compose restarts that scope. The mask is rebuilt from the stored flags, and the changed
 * value passed in is unused.
 */
package com.renlelio.android.pdp.presentation.component.stickyatb;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Restartable composable lambda that re-invokes the sticky add-to-bag button on recomposition. */
public final class StickyAtbModifierLambda implements Function2 {
    public final Modifier modifier;
    public final int index;
    public final Function0 onClick;
    public final int changedFlags;
    public final int extraFlags;

    public StickyAtbModifierLambda(Modifier modifier, int index, Function0 onClick, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.index = index;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The callee takes index, changed mask, extra flags and composer before the modifier and
        // click callback, so its argument order differs from the constructor's.
        StickyAtbContent.StickyAtbButton(this.index, updatedFlags, this.extraFlags, currentComposer, this.modifier, this.onClick);
        return Unit.INSTANCE;
    }
}
