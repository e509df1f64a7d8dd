/*
 * Platform setters for a RenderNode's vertical pivot, a vertical shift of the node by an int
 * offset, and the system window insets on a WindowInsets.Builder.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class n_2 {
    public static void b(RenderNode renderNode, float f) {
        renderNode.setPivotY(f);
    }

    public static void c(RenderNode renderNode, int offset) {
        renderNode.offsetTopAndBottom(offset);
    }

    public static void d(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }
}
