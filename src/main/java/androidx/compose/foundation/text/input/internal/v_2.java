/*
 * Casts an untyped object to SegmentFinder, throwing ClassCastException for other types.
 */
package androidx.compose.foundation.text.input.internal;

import android.text.SegmentFinder;

public final class v_2 {
    public static SegmentFinder a(Object obj) {
        return (SegmentFinder) obj;
    }
}
