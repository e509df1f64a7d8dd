/*
 * Creates a new, empty EditorBoundsInfo.Builder for callers to fill in and build.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.EditorBoundsInfo;

public final class e_2 {
    public static EditorBoundsInfo.Builder a() {
        return new EditorBoundsInfo.Builder();
    }
}
