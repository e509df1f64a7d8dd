/*
 * Sets the link Uri on a ContentInfo.Builder and returns nothing to the caller.
 */
package androidx.compose.ui.contentcapture;

import android.net.Uri;
import android.view.ContentInfo;

public final class e_2 {
    public static void c(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
