/*
 * Waits for a view to report a usable size during pre-draw passes, then resumes a suspended
 * coroutine with that size. As soon as a size is available, the listener unregisters itself, and
 * the resumed flag ensures the continuation is resumed at most once.
 */
package size

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation

class ContinuationPreDrawListener(
    private val sizeResolver: ViewSizeSource<View>,
    private val viewTreeObserver: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size2>,
) : ViewTreeObserver.OnPreDrawListener {
    private var resumed = false

    override fun onPreDraw(): Boolean {
        val size = sizeResolver.viewSizeOrNull()
        if (size != null) {
            // A captured ViewTreeObserver stops being usable once it is no longer alive, so
            // removal falls back to the observer the view currently holds.
            val currentViewTreeObserver = if (viewTreeObserver.isAlive) {
                viewTreeObserver
            } else {
                sizeResolver.view.viewTreeObserver
            }
            currentViewTreeObserver.removeOnPreDrawListener(this)

            // Resume only once, even if further pre-draw passes deliver a size
            if (!resumed) {
                resumed = true
                continuation.resumeWith(Result.success(size))
            }
        }

        // Returning true lets the current draw go ahead whether or not a size was found.
        return true
    }
}
