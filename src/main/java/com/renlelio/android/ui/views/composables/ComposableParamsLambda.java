/*
 * Stores one set of arguments for DividedSectionKt.dividedSectionContent and replays them when
 * invoke runs. invoke takes the Composer from its first argument and ignores the second. It
 * rebuilds two flag values from the saved changed and changedDefault fields and calls the
 * composable with the stored modifier, sizes, indices, colours and callbacks in their original
 * order. The last field, flags, is passed as stored.
 */
package com.renlelio.android.ui.views.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart callback: re-runs the section content composable with the captured arguments.
public final class ComposableParamsLambda implements Function2 {
    /**
     * The captured values are fixed at construction, so every invoke replays the same inputs.
     */
    public final Modifier modifier;
    public final int width;
    public final int height;
    public final int startIndex;
    public final int endIndex;
    public final int maxLines;
    public final long color1;
    public final long color2;
    public final long color3;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final int changed;
    public final int changedDefault;
    public final int flags;

    /**
     * The argument order must match dividedSectionContent exactly; the three long colours and the
     * run of int parameters would accept each other's values without a compile error.
     */
    public ComposableParamsLambda(
            final Modifier modifier,
            final int width,
            final int height,
            final int startIndex,
            final int endIndex,
            final int maxLines,
            final long color1,
            final long color2,
            final long color3,
            final Function0 onStart,
            final Function0 onEnd,
            final int changed,
            final int changedDefault,
            final int flags
    ) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.maxLines = maxLines;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.changed = changed;
        this.changedDefault = changedDefault;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // The boxed Integer is unboxed only for the cast and then ignored.
        final Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        // Sets bit 0 before conversion: changed = 8 becomes 9, and a value whose lowest bit is
        // already set keeps it.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // changedDefault goes through updateChangedFlags without the extra bit, so only the first
        // mask is adjusted.
        final int changedDefaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedDefault);
        // composer and the two converted masks follow the eleven content arguments, and flags
        // comes last, untouched.
        DividedSectionKt.dividedSectionContent(
                this.modifier,
                this.width,
                this.height,
                this.startIndex,
                this.endIndex,
                this.maxLines,
                this.color1,
                this.color2,
                this.color3,
                this.onStart,
                this.onEnd,
                composer,
                changedFlags,
                changedDefaultFlags,
                this.flags
        );
        // Returned to meet the Function2 contract; the call produces no value.
        return Unit.INSTANCE;
    }
}
