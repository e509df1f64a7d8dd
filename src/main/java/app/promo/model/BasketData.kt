/*
 * Holds one basket snapshot: products, subtotal, optional trade-in quote and error, and display
 * flags.
 */
package app.promo.model

data class BasketData(
    val products: List<BasketProduct>,
    val subTotal: Double,
    val tradeInQuote: TradeInQuote?,
    val basketErrorMessage: BasketErrorMessage?,
    val syriTraCount: Int?,
    val isBottomDesign: Boolean,
    val shouldShowReservedMessage: Boolean
)
