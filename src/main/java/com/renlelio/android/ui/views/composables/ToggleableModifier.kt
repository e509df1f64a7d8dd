package com.renlelio.android.ui.views.composables

import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.Modifier

class ToggleableModifier(
    val onCheckedChanged: (Boolean) -> Unit,
    val checked: Boolean
) : (Modifier) -> Modifier {
    // The receiver is ignored; a fresh toggleable modifier is built
    override fun invoke(modifier: Modifier): Modifier {
        // Only checked and onCheckedChanged shape the result. A tap passes !checked to the
        // callback.
        return Modifier.toggleable(
            value = checked,
            onValueChange = onCheckedChanged
        )
    }
}
