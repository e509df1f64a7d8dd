/*
 * Compose modifier helpers: conditional clicks, a height cap fed by the node's own measured size,
 * and a blurred rounded shadow drawn behind content.
 */
package app.ui.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.AppTheme
import ui.modifier.applyIf

fun Modifier.clickableImpl(
    function: (() -> Unit)?,
    predicate: Boolean
): Modifier = applyIf(predicate) {
    clickable { function?.invoke() }
}

/**
 * The click modifier is added only when a handler exists, so null leaves the node unclickable.
 */
fun Modifier.clickableOrNull(
    function: (() -> Unit)?
): Modifier = clickableImpl(function, function != null)

/**
 * The measured height is written to state and read back as the max height. Until the first
 * measurement the value is null and the height is unbounded.
 */
fun Modifier.insetsPadding(state: InsetsState, density: Density): Modifier =
    this.onSizeChanged { size ->
        state.state.value = with(density) { size.height.toDp() }
    }.heightIn(max = state.state.value ?: Dp.Unspecified)

@Composable
fun Modifier.addShadow(radius: Dp): Modifier {
    val shape = RoundedCornerShape(radius)
    val color = AppTheme.colors.shadow.copy(alpha = 0.2f)
    val blurRadius = 4.dp
    // The outline grows by this amount, separate from the corner radius passed in.
    val newRadius = 1.dp
    val shadowDrawer = remember(
        newRadius, shape, color, blurRadius
    ) {
        BlurShadowDrawer(newRadius, shape, color, blurRadius)
    }
    return this.drawBehind(shadowDrawer)
}
