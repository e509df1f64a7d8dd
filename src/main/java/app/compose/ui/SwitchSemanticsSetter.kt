/*
 * Sets a switch's accessibility semantics through a reusable function object: the label text
 * becomes the content description, and the state description follows the checked flag.
 */
package app.compose.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class SwitchSemanticsSetter(
    private val text: String,
    private val describeSwitchOn: String,
    private val describeSwitchOff: String,
    private val checked: Boolean,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = text
        // For example, checked = true exposes describeSwitchOn as the state description.
        semantics[SemanticsProperties.StateDescription] = if (checked) describeSwitchOn else describeSwitchOff
    }

}
