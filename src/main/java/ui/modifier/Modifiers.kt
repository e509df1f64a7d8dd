package ui.modifier

import androidx.compose.foundation.layout.b0_2
import androidx.compose.ui.Modifier

// The block is built on an empty Modifier and chained onto this one only when the condition holds
fun Modifier.applyIf(
    modifier: Modifier.() -> Modifier,
    condition: Boolean
): Modifier = if (condition) then(Modifier.modifier()) else this

fun Modifier.withDefaults(): Modifier = b0_2.u(this, 0, 664)
