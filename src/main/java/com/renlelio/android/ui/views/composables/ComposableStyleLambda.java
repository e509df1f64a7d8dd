/*
 * Replays one call to DividedSectionKt.dividedSection with arguments fixed at construction. invoke
 * casts its first argument to the Composer and discards the second. It then sets bit 0 of the
 * saved changed value and converts it with updateChangedFlags. The modifier, four paddings and two
 * callbacks are passed back in order, followed by the composer, the converted mask and
 * defaultFlags unchanged.
 */
package com.renlelio.android.ui.views.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart callback: re-runs the section composable with the captured arguments.
public final class ComposableStyleLambda implements Function2 {
    /**
     * The four paddings and two callbacks are replayed exactly as captured.
     */
    public final Modifier modifier;
    public final int leftPadding;
    public final int topPadding;
    public final int rightPadding;
    public final int bottomPadding;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changed;
    public final int defaultFlags;

    /**
     * The order must match dividedSection's parameters, because the four int paddings could be
     * swapped without any compile error.
     */
    public ComposableStyleLambda(
            final Modifier modifier,
            final int leftPadding,
            final int topPadding,
            final int rightPadding,
            final int bottomPadding,
            final Function0 onClick,
            final Function0 onLongClick,
            final int changed,
            final int defaultFlags
    ) {
        this.modifier = modifier;
        this.leftPadding = leftPadding;
        this.topPadding = topPadding;
        this.rightPadding = rightPadding;
        this.bottomPadding = bottomPadding;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Only the Composer is used; the Integer argument is unboxed and dropped.
        final Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        // ORing 1 sets the lowest bit, so changed = 2 becomes 3 before conversion.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // defaultFlags is passed as captured, while only changed is adjusted.
        DividedSectionKt.dividedSection(
                this.modifier,
                this.leftPadding,
                this.topPadding,
                this.rightPadding,
                this.bottomPadding,
                this.onClick,
                this.onLongClick,
                composer,
                changedFlags,
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
