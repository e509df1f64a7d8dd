package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.text.TextPaint;

public final class f_2 {
    public static int a(TextPaint textPaint, CharSequence charSequence, int contextEnd, int offset) {
        // The context runs from 0 to contextEnd in left-to-right order; 2 selects
        // Paint.CURSOR_BEFORE.
        return textPaint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, 2);
    }

    public static void d(RenderNode renderNode, int color) {
        // color is a packed ARGB int.
        renderNode.setSpotShadowColor(color);
    }
}
