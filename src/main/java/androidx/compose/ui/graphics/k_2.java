/*
 * Creates an empty WindowInsets.Builder, and marks a RenderNode as having overlapping rendering,
 * the opposite of o_2.b.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class k_2 {
    public static WindowInsets.Builder b() {
        return new WindowInsets.Builder();
    }

    public static void c(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }
}
