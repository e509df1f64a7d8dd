/*
 * Callable for an insets listener that turns one insets type into margins on several views at
 * once, on the sides enabled by the four flags.
 */
package app.ui.compose2

import android.view.View
import androidx.core.view.WindowInsetsCompat

class ApplyMarginsToViewsAction(
    private val insetsType: Int,
    private val views: Array<View>,
    private val applyLeft: Boolean,
    private val applyTop: Boolean,
    private val applyRight: Boolean,
    private val applyBottom: Boolean
) : (View, WindowInsetsCompat, InitialMargin) -> Unit {

    override fun invoke(view: View, windowInsets: WindowInsetsCompat, initialMargin: InitialMargin) {
        val insets = windowInsets.getInsets(insetsType)
        views.forEach {
            // Every view gets the same initial margin, the one captured from the listener's own
            // view.
            it.applyInsetMargins(insets, initialMargin, applyLeft, applyTop, applyRight, applyBottom)
        }
    }
}
