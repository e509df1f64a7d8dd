/*
 * A tracker that ignores every call: tracking does nothing, both referrers are null and the
 * tracking id is empty.
 */
package app.analytics2

class NoOpAnalyticsTracker : AnalyticsTracker {
    override fun trackAction(action: String, contextData: Map<String, Any>)
        = Unit
    override fun trackState(state: String, data: LinkedHashMap<String, Any>)
        = Unit
    override fun fetchInstallReferrer(): String? = null
    override fun fetchCachedReferrer(): String? = null
    override fun start() = Unit
    override fun stop() = Unit
    override fun getTrackingId() = ""
}
