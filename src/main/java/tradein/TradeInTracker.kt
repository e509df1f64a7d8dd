/*
 * Contract for the two trade-in analytics events the tracker sends.
 */
package tradein

interface TradeInTracker {
    fun trackAddQuoteToBasket()
    fun trackQuoteExpired()
}
