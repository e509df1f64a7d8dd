/*
 * Sets a view's bottom padding to the bottom inset of the chosen type and keeps the other
 * paddings. The initial margin is ignored, and any earlier bottom padding is replaced, not added
 * to.
 */
package app.ui.compose2

import android.view.View
import androidx.core.view.WindowInsetsCompat

class PaddingBottomInsetsAction(
    private val insetsType: Int
) : (View, WindowInsetsCompat, InitialMargin) -> Unit {

    override fun invoke(view: View, windowInsets: WindowInsetsCompat, initialMargin: InitialMargin) {
        val insets = windowInsets.getInsets(insetsType)
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            insets.bottom
        )
    }
}
