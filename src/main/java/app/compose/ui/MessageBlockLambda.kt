/*
 * Holds the arguments of a labeled switch in an object that is itself a composable lambda, so they
 * can be passed around as content and rendered later by invoking it.
 */
package app.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class MessageBlockLambda(
    private val text: String,
    private val checked: Boolean,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val textStyle: TextStyle,
    private val onValueChange: (Boolean) -> Unit,
) : @Composable () -> Unit {
    /**
     * Each invocation renders the values captured at construction, so a different checked state
     * needs a new instance.
     */
    @Composable
    override fun invoke() {
        LabeledSwitch(
            text = text,
            checked = checked,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            onValueChange = onValueChange
        )
    }
}
