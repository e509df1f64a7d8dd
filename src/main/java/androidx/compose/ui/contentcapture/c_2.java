/*
 * Thin wrappers over platform builders. One sets the flags on a ContentInfo.Builder, and the other
 * stores a translation request value under the key android:text.
 */
package androidx.compose.ui.contentcapture;

import android.view.ContentInfo;
import android.view.translation.TranslationRequestValue;
import android.view.translation.ViewTranslationRequest;

public final class c_2 {
    public static void b(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void c(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        builder.setValue("android:text", translationRequestValue);
    }
}
