/*
 * Creates a ContentInfo.Builder from clip data and a source value, passing both straight through.
 */
package androidx.compose.ui.contentcapture;

import android.content.ClipData;
import android.view.ContentInfo;

public final class d_2 {
    public static ContentInfo.Builder a(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }
}
