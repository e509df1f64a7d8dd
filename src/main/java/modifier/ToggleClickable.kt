package modifier

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** A tap anywhere on the element flips the switch it holds, while [enabled]. */
fun Modifier.toggleClickable(onClick: () -> Unit, enabled: Boolean): Modifier =
    clickable(enabled = enabled, role = Role.Switch, onClick = onClick)
