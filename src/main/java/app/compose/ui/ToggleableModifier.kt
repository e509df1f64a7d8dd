/*
 * Makes a modifier toggleable with the stored value and reports each toggle to onCheckedChange;
 * the stored value itself never changes.
 */
package app.compose.ui

import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.Modifier

class ToggleableModifier(
    private val onCheckedChange: (Boolean) -> Unit,
    private val value: Boolean,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.toggleable(value = value, onValueChange = onCheckedChange)
    }
}
