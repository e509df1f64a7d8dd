/*
 * Fills the whole canvas with color value 0, combined through the given blend mode.
 */
package androidx.compose.ui.graphics;

import android.graphics.BlendMode;
import android.graphics.Canvas;

public final class d_2 {
    public static void b(Canvas canvas, BlendMode blendMode) {
        canvas.drawColor(0, blendMode);
    }
}
