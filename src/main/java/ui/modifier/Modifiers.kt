package ui.modifier

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

// The block is built on an empty Modifier and chained onto this one only when the condition holds
fun Modifier.applyIf(
    modifier: Modifier.() -> Modifier,
    condition: Boolean
): Modifier = if (condition) then(Modifier.modifier()) else this

// The same with the condition first, for callers that pass the block as a trailing lambda
fun Modifier.applyIf(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier = applyIf(modifier, condition)

fun Modifier.withDefaults(): Modifier = fillMaxSize()

// As applyIf, for blocks that take the empty Modifier as their argument
fun Modifier.modifyIf(
    modifier: (Modifier) -> Any?,
    condition: Boolean
): Modifier = if (condition) then(modifier(Modifier) as Modifier) else this
