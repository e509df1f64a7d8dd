/*
 * Callable for an insets listener that sets one view's margins to an insets type plus its initial
 * margins, on the sides enabled by the flags; other sides keep their current margin.
 */
package app.ui.compose2

import android.view.View
import androidx.core.view.WindowInsetsCompat

class MarginInsetsAction(
    private val insetsType: Int,
    private val applyLeft: Boolean,
    private val applyTop: Boolean,
    private val applyRight: Boolean,
    private val applyBottom: Boolean
) : (View, WindowInsetsCompat, InitialMargin) -> Unit {

    override fun invoke(view: View, windowInsets: WindowInsetsCompat, initialMargin: InitialMargin) {
        val insets = windowInsets.getInsets(insetsType)
        view.applyInsetMargins(insets, initialMargin, applyLeft, applyTop, applyRight, applyBottom)
    }
}
