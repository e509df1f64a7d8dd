/*
 * Sets a button's top and bottom padding to one value, keeps its left and right padding, and
 * copies its enabled flag from a nested Compose state on every call.
 */
package valrino.compose

import com.renlelio.android.ui.views.joyfully_bold.JLButton

internal class ButtonPaddingEnabledUpdater(
    private val paddingVertical: Int,
    private val isEnabledState: androidx.compose.runtime.MutableState<androidx.compose.runtime.State<kotlin.Boolean>>,
) : (com.renlelio.android.ui.views.joyfully_bold.JLButton) -> Unit {
    override fun invoke(view: JLButton) {
        view.setPadding(view.paddingLeft, paddingVertical, view.paddingRight, paddingVertical)
        view.isEnabled = isEnabledState.value.value
    }
}
