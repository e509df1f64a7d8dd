/*
 * Clears any pivot set on a RenderNode, returning it to the default pivot.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class l_2 {
    public static void c(RenderNode renderNode) {
        renderNode.resetPivot();
    }
}
