/*
 * Callback that casts its argument to ProductView and calls applyButtonStyle with the stored style
 * and enabled flag.
 */
package app.productview

import com.renlelio.android.ui.model.ar.RoundedButtonStyle

class RoundedButtonStyleAction(val style: RoundedButtonStyle, val enabled: Boolean) :
    (Any) -> Unit {
    override fun invoke(p1: Any) {
        val view = p1 as ProductView
        view.applyButtonStyle(style, enabled)
    }
}
