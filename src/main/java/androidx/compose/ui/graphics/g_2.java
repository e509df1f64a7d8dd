/*
 * Sets whether a RenderNode clips its drawing to its own bounds.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class g_2 {
    public static void b(RenderNode renderNode, boolean clip) {
        renderNode.setClipToBounds(clip);
    }
}
