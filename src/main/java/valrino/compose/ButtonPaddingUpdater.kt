/*
 * Pads a button with one fixed value chosen by kind. Kind 0 sets only the top and bottom, and any
 * other kind sets start, end, top and bottom to the same value.
 */
package valrino.compose

import com.renlelio.android.ui.views.joyfully_bold.JLButton

internal class ButtonPaddingUpdater(
    private val padding: Int,
    private val kind: Int,
) : (JLButton) -> Unit {
    override fun invoke(view: JLButton) {
        when (kind) {
            0 -> view.setPadding(view.paddingLeft, padding, view.paddingRight, padding)
            else -> {
                view.setPaddingRelative(padding, view.paddingTop, padding, view.paddingBottom)
                view.setPadding(view.paddingLeft, padding, view.paddingRight, padding)
            }
        }
    }
}
