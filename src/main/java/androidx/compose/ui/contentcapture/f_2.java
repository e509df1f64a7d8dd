/*
 * Reads the translation response value stored under android:text, the same key c_2.c writes for
 * requests. Also sets the extras bundle on a ContentInfo.Builder.
 */
package androidx.compose.ui.contentcapture;

import android.os.Bundle;
import android.view.ContentInfo;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public final class f_2 {
    public static TranslationResponseValue a(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue("android:text");
    }

    public static void b(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
