package app.newrelic

import com.newrelic.agent.android.NewRelic

/**
 * Instance access to New Relic's static agent calls, so the diagnostics helper can be handed one.
 */
class NewRelicWrapper {
    val isStarted: Boolean get() = NewRelic.isStarted()

    fun currentSessionId(): String = NewRelic.currentSessionId()

    fun recordHandledException(exception: Exception, attributes: Map<String, Any>) {
        NewRelic.recordHandledException(exception, attributes)
    }

    fun recordPurchaseEvent(orderNumber: String, orderTotal: String, orderTotalNumeric: Float) {
        NewRelic.recordCustomEvent(
            "Purchase",
            mapOf("orderNumber" to orderNumber, "orderTotal" to orderTotal, "orderTotalNumeric" to orderTotalNumeric)
        )
    }
}
