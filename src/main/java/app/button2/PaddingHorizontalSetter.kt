/*
 * Sets equal start and end padding on a JLButton and keeps its current top and bottom padding.
 */
package app.button2

import com.renlelio.android.ui.views.joyfully_bold.JLButton

class PaddingHorizontalSetter(private val padding: Int): (JLButton) -> Unit {
    override fun invoke(v: JLButton) {
        val top = v.paddingTop
        val bottom = v.paddingBottom
        v.setPaddingRelative(padding, top, padding, bottom)
    }
}
