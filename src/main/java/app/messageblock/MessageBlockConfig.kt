package app.messageblock

import androidx.compose.ui.graphics.Color as P_2

/**
 * Icon and content description are Int ids; both colours are P_2.
 */
data class MessageBlockConfig(
    val iconResId: Int,
    val background: P_2,
    val highlight: P_2,
    val contentDescription: Int
)
