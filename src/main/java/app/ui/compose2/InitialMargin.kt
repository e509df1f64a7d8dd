/*
 * Pixel margins a view had before any insets, captured when an insets listener is set.
 */
package app.ui.compose2

data class InitialMargin(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
