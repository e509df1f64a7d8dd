/*
 * Applies SpannableStr.Companion.linkify to each String input; any other input type fails the
 * cast.
 */
package com.renlelio.android.ui.model.linkify;

import java.util.function.Function;

public final class LinkifyMapper implements Function {
    @Override
    public final Object apply(final Object p0) {
        return SpannableStr.Companion.linkify((String)p0);
    }
}
