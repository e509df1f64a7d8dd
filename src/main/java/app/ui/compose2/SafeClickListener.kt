/*
 * Drops clicks that come within one second of the last accepted click, then calls the wrapped
 * handler.
 */
package app.ui.compose2

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {

    private val debounceInterval = 1000
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        // Since lastClickTime starts at 0, the first click passes once the clock since boot
        // exceeds 1000 ms.
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceInterval) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
