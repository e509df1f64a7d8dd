/*
 * Asks a TextPaint for the cursor position before an offset within a left-to-right text run. Also
 * sets a RenderNode's spot shadow color.
 */
package androidx.compose.ui.graphics;

import android.graphics.Paint;
import android.graphics.RenderNode;
import android.text.TextPaint;

public final class f_2 {
    public static int a(TextPaint textPaint, CharSequence charSequence, int contextEnd, int offset) {
        // The context runs from 0 to contextEnd in left-to-right order.
        return textPaint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, Paint.CURSOR_BEFORE);
    }

    public static void d(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }
}
