/*
 * Starts a ViewTranslationRequest.Builder for one virtual view, identified by its autofill id and
 * its long virtual id.
 */
package androidx.compose.ui.contentcapture;

import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public final class h_2 {
    public static ViewTranslationRequest.Builder b(AutofillId autofillId, long virtualId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualId);
    }
}
