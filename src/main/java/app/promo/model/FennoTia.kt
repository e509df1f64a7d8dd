/*
 * Holds nullable descriptive fields; only buyingGuide has a default, used when callers omit it.
 */
package app.promo.model

data class FennoTia(
    val isLegacy: Boolean?,
    val informationSheet: String?,
    val ratingValue: String?,
    val ratingLabel: String?,
    val buyingGuide: String? = "https://www.retailer.example/buying-guides/energy-efficiency-buying-guide"
)
