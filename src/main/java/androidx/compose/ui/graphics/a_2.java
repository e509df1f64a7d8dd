/*
 * Creates a BlendModeColorFilter that applies the given int color with the given blend mode.
 */
package androidx.compose.ui.graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class a_2 {
    public static BlendModeColorFilter c(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }
}
