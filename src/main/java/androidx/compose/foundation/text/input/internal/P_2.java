/*
 * A cancellation listener that, when its CancellationSignal fires, calls f and then g on the
 * selection manager's legacy text field state, passing the same value D_2.b to each.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class P_2 implements CancellationSignal.OnCancelListener {
    /**
     * May be null; in that case onCancel does nothing.
     */
    public final TextFieldSelectionManager a;

    public P_2(TextFieldSelectionManager textFieldSelectionManager) {
        this.a = textFieldSelectionManager;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        TextFieldSelectionManager textFieldSelectionManager = this.a;
        if (textFieldSelectionManager != null) {
            LegacyTextFieldState legacyTextFieldState = textFieldSelectionManager.d;
            if (legacyTextFieldState != null) {
                legacyTextFieldState.f(androidx.compose.ui.text.D_2.b);
            }
            // Field d is read again rather than reusing the first read, so g acts on whatever d
            // holds after f returns, and each read is null-checked on its own.
            LegacyTextFieldState legacyTextFieldState2 = textFieldSelectionManager.d;
            if (legacyTextFieldState2 != null) {
                legacyTextFieldState2.g(androidx.compose.ui.text.D_2.b);
            }
        }
    }
}
