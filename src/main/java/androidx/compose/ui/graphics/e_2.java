/*
 * Two platform setters: one sets a RenderNode's vertical scale, and the other stops the view from
 * taking part in force dark.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.view.View;

public final class e_2 {
    public static void c(RenderNode renderNode, float f) {
        renderNode.setScaleY(f);
    }

    public static void d(View view) {
        view.setForceDarkAllowed(false);
    }
}
