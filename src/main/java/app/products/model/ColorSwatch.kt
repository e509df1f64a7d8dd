/*
 * Pairs a colour swatch image URL with whether that colour is available.
 */
package app.products.model

data class ColorSwatch(
    val colorSwatchUrl: String,
    val isAvailable: Boolean
) {
}
