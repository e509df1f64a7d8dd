/*
 * Replays StickyAtbContent.StickyAtbBar whenever Compose restarts that scope, using the two
 * indices, visibility flag and three callbacks captured at construction. The changed value passed
 * in is ignored. The mask is rebuilt from the stored flags, and the extra flags are forwarded
 * unchanged.
 */
package com.renlelio.android.pdp.presentation.component.stickyatb;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Restartable composable lambda that re-invokes the sticky add-to-bag bar on recomposition. */
public final class StickyAtbContentLambda implements Function2 {
    public final int sectionIndex;
    public final int selectedIndex;
    public final boolean isVisible;
    public final Function1 onSizeChange;
    public final Function0 onAddToBag;
    public final Function0 onWishlist;
    public final int changedFlags;
    /**
     * Forwarded untouched as the last argument; only changedFlags is rebuilt on each replay.
     */
    public final int extraFlags;

    public StickyAtbContentLambda(int sectionIndex, int selectedIndex, boolean isVisible, Function1 onSizeChange, Function0 onAddToBag, Function0 onWishlist, int changedFlags, int extraFlags) {
        this.sectionIndex = sectionIndex;
        this.selectedIndex = selectedIndex;
        this.isVisible = isVisible;
        this.onSizeChange = onSizeChange;
        this.onAddToBag = onAddToBag;
        this.onWishlist = onWishlist;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Compose supplies the Composer first. The changed value is cast only to confirm it is an
        // Integer, and its value is then dropped.
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // For example, stored flags 0b110 become 0b111 before updateChangedFlags normalizes them.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StickyAtbContent.StickyAtbBar(this.sectionIndex, this.selectedIndex, this.isVisible, this.onSizeChange, this.onAddToBag, this.onWishlist, currentComposer, updatedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
