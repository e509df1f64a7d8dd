package com.renlelio.android.core.analytics

interface AppAnalytics {
    fun trackForegroundEntered()
    fun trackAppLaunch()
    fun trackSessionStarted()
    fun trackScreenView()
    fun trackProductViewed()
    fun trackSearchPerformed()
    fun trackCartViewed()
    fun trackCheckoutStarted()
    /**
     * Checkout outcome reported through the CheckoutResult values; trackCheckoutCancelled is a
     * separate call.
     */
    fun trackCheckoutResult(result: CheckoutResult)
    fun trackCheckoutCancelled()
    fun setAnalyticsEnabled(enabled: Boolean)

    /**
     * Tracks a custom event with the given parameters.
     * @param eventName Event name
     * @param parameters Key-value parameter pairs
     */
    fun trackEvent(eventName: String, parameters: Map<String, String>)

    /**
     * Values passed to trackCheckoutResult.
     */
    enum class CheckoutResult {
        Cancelled,
        Completed
    }
}
