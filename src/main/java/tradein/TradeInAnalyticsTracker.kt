/*
 * Sends trade-in analytics through the core tracker. It logs a named interaction event when a
 * quote is added to the basket, and an error event when a quote has expired.
 */
package tradein

import app.analytics3.SfmcReadyEmitter
import analytics.tracker.CoreTracker

class TradeInAnalyticsTracker(
    private val coreTracker: CoreTracker
) : TradeInTracker {
    override fun trackAddQuoteToBasket() {
        coreTracker.logEvent(
            eventName = "global interaction - trade in - add quote to basket",
            eventParams = SfmcReadyEmitter.createMap(
                    "global.interaction", "1",
                    "global.interactionname", "trade in add quote to basket"
            )
        )
    }

    override fun trackQuoteExpired() {
        val params = SfmcReadyEmitter.createMap(
                "error.appError", "1",
                "error.type", "trade in"
        )
        // The message is added after the map is built, which relies on createMap returning a
        // mutable map.
        params["error.message"] = "your quote has expired. please remove it from your basket and start a new quote"
        coreTracker.logEventWithParams(
            category = "jl:trade in:quote summary",
            action = "",
            label = "trade in",
            params = params
        )
    }
}
