/*
 * Fixed dimensions for message blocks; defaultSpacing also sets the stripe width.
 */
package app.messageblock

import androidx.compose.ui.unit.dp

object Spacing {
    val defaultSpacing = 4.dp
    val defaultSize = 32.dp
}
