/*
 * Builds a function that sets a JLButton's top and bottom padding to verticalPadding and keeps its
 * current left and right padding.
 */
package valrino.compose

import com.renlelio.android.ui.views.joyfully_bold.JLButton

@Suppress("TestFunctionName")
internal fun ButtonPaddingSetter(verticalPadding: Int): (JLButton) -> Unit {return object : (JLButton) -> Unit {
    override fun invoke(it: JLButton) {
        val left = it.paddingLeft
        val right = it.paddingRight
        it.setPadding(left, verticalPadding, right, verticalPadding)
    }
}
}
