/*
 * Carries a trade-in quote's identifiers, payment details and expiry, all as plain strings.
 */
package app.promo.model

data class TradeInQuote(
    val quoteID: String,
    val deviceName: String,
    val paymentAmount: String,
    val paymentLabel: String,
    val paymentType: String,
    val expireDateTime: String,
    val paymentInfo: String,
    val generalInfo: String
)
