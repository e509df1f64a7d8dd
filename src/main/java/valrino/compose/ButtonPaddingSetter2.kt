/*
 * Sets a JLButton's padding to one fixed value when the object is called as a one-argument
 * function. The size field picks which axis gets that value. The other axis is read back from the
 * button first so that it keeps its current padding.
 */
package valrino.compose

import com.renlelio.android.ui.views.joyfully_bold.JLButton

internal class ButtonPaddingSetter2(private val padding: Int, private val size: Int) :
    Function1<JLButton, Unit> {
    override fun invoke(p: JLButton) {
        // 0 and 1 set the vertical padding, any other value sets the horizontal padding.
        when (size) {
            // This branch runs the same code as the branch for 1, so both values give the same
            // result.
            0 -> {
                val paddingLeft = p.paddingLeft
                val paddingRight = p.paddingRight

                p.setPadding(
                    paddingLeft,
                    padding,
                    paddingRight,
                    padding
                )
            }
            1 -> {
                val paddingLeft = p.paddingLeft
                val paddingRight = p.paddingRight

                p.setPadding(
                    paddingLeft,
                    padding,
                    paddingRight,
                    padding
                )
            }
            else -> {
                val paddingTop = p.paddingTop
                val paddingBottom = p.paddingBottom

                // setPaddingRelative treats the first and third values as start and end, so in a
                // right-to-left layout the value still lands on both sides; top and bottom are
                // passed back unchanged.
                p.setPaddingRelative(
                    padding,
                    paddingTop,
                    padding,
                    paddingBottom
                )
            }
        }

    }
}
