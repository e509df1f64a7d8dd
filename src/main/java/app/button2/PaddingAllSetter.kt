/*
 * Pads all four sides equally: start and end first, then top and bottom, reading back the
 * horizontal values just set.
 */
package app.button2

import com.renlelio.android.ui.views.joyfully_bold.JLButton

class PaddingAllSetter(private val padding: Int): (JLButton) -> Unit {
    override fun invoke(v: JLButton) {
        val top = v.paddingTop
        val bottom = v.paddingBottom
        v.setPaddingRelative(padding, top, padding, bottom)
        v.setPadding(v.paddingLeft, padding, v.paddingRight, padding)
    }
}
