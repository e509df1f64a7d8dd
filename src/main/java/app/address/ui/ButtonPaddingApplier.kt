/*
 * Sets a JLButton's top and bottom padding to one fixed value and keeps its left and right
 * padding.
 */
package app.address.ui

import com.renlelio.android.ui.views.joyfully_bold.JLButton

class ButtonPaddingApplier(private val padding: Int) : (JLButton) -> Unit {
    override fun invoke(view: JLButton) {
        view.setPadding(view.paddingLeft, padding, view.paddingRight, padding)
    }
}
