/*
 * Holds the current price text, an optional historic price, their accessibility strings and a
 * reduced flag.
 */
package app.products.model

data class DisplayingPrice(
    val isReduced: Boolean,
    val nowPrice: String,
    val nowPriceAccessibility: String?,
    val historicPrice: String?,
    val historicPriceAccessibility: String?
) {
}
