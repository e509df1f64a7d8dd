/*
 * Sets a RenderNode's horizontal pivot. Also runs Linkify over a spannable string with a fixed
 * link mask, with the mapper building each link span.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.text.util.Linkify;

import com.renlelio.android.ui.model.linkify.LinkifyMapper;
import com.renlelio.android.ui.model.linkify.SpannableStr;

public final class m_2 {
    public static void c(RenderNode renderNode, float f) {
        renderNode.setPivotX(f);
    }

    public static void d(SpannableStr spannableStr, LinkifyMapper linkifyMapper) {
        Linkify.addLinks(spannableStr, 15, linkifyMapper);
    }
}
