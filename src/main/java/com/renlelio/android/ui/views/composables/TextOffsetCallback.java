/*
 * Converts a position into an offset within the laid-out text and passes the result to onOffset.
 * The layout is taken from layoutState on every call rather than being captured once.
 */
package com.renlelio.android.ui.views.composables;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;

import geometry.ContactsSuccessConsumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Maps a tap position to the character offset in the laid-out text and forwards it.
public final class TextOffsetCallback implements Function1 {
    public final MutableState layoutState;
    public final Function1 onOffset;

    public TextOffsetCallback(final MutableState layoutState, final Function1 onOffset) {
        this.layoutState = layoutState;
        this.onOffset = onOffset;
    }

    @Override
    public final Object invoke(final Object p1) {
        final ContactsSuccessConsumer position = (ContactsSuccessConsumer)p1;
        // Read on every call, so the most recently stored layout is always the one used.
        final TextLayoutResult layoutResult = (TextLayoutResult)this.layoutState.getValue();
        // A null state means no layout has been stored yet; the position is dropped and onOffset
        // is not called.
        if (layoutResult != null) {
            // position.offset is passed to e on the layout's b member, and the boxed result goes
            // straight to onOffset.
            final Integer textOffset = layoutResult.b.e(position.offset);
            this.onOffset.invoke(textOffset);
        }
        return Unit.INSTANCE;
    }
}
