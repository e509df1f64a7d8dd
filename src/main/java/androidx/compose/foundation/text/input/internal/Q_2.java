/*
 * Implements CancellationSignal.OnCancelListener, so an instance can be registered to receive a
 * signal's cancellation callback.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.CancellationSignal;

public final class Q_2 implements CancellationSignal.OnCancelListener {
    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        throw null;
    }
}
