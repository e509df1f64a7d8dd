/*
 * Turns off overlapping rendering on a RenderNode, the opposite of k_2.c, and sets the mandatory
 * system gesture insets on a WindowInsets.Builder.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class o_2 {
    public static void b(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }

    public static void c(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }
}
