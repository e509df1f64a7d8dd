/*
 * Casts an untyped object to OnBackInvokedCallback; an object of another type throws
 * ClassCastException.
 */
package androidx.compose.foundation.text.input.internal;

import android.window.OnBackInvokedCallback;

public final class h_2 {
    public static OnBackInvokedCallback c(Object obj) {
        return (OnBackInvokedCallback) obj;
    }
}
