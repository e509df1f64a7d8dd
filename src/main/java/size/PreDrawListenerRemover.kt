/*
 * Acts as a function object that takes an optional throwable, which it ignores, and unregisters a
 * ContinuationPreDrawListener.
 */
package size

import android.view.View
import android.view.ViewTreeObserver

class PreDrawListenerRemover(
    private val sizeResolver: ViewSizeSource<View>,
    private val viewTreeObserver: ViewTreeObserver,
    private val listener: ContinuationPreDrawListener,
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        // Uses the same fallback as the listener: if the captured observer is no longer alive, the
        // view's current observer is used instead, so removal still reaches the observer the
        // listener may be registered on.
        val currentViewTreeObserver = if (viewTreeObserver.isAlive) {
            viewTreeObserver
        } else {
            sizeResolver.view.viewTreeObserver
        }
        currentViewTreeObserver.removeOnPreDrawListener(listener)
    }
}
