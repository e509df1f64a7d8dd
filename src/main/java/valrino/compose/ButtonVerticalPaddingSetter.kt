/*
 * Writes one value to a JLButton's top and bottom padding and keeps its current left and right
 * padding.
 */
package valrino.compose

import com.renlelio.android.ui.views.joyfully_bold.JLButton

internal class ButtonVerticalPaddingSetter(private val padding: Int) :
    Function1<JLButton, Unit> {
    override fun invoke(p: JLButton) {
        val paddingLeft = p.paddingLeft
        val paddingRight = p.paddingRight

        p.setPadding(
            paddingLeft,
            padding,
            paddingRight,
            padding
        )
    }
}
