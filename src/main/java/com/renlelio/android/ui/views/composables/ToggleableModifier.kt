package com.renlelio.android.ui.views.composables

import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.Modifier

class ToggleableModifier(
    val onCheckedChanged: (Boolean) -> Unit,
    val checked: Boolean
) : (Modifier) -> Modifier {
    // The toggleable modifier is added to the end of the receiver's chain
    override fun invoke(modifier: Modifier): Modifier {
        // Only checked and onCheckedChanged shape the toggle. A tap passes !checked to the
        // callback.
        return modifier.toggleable(
            value = checked,
            onValueChange = onCheckedChanged
        )
    }
}
