/*
 * Common contract for analytics backends: action and state tracking, referrer lookups and a
 * tracking id, plus the TrackerLifecycle start and stop.
 */
package app.analytics2

import analytics.tracker.TrackerLifecycle

interface AnalyticsTracker : TrackerLifecycle {
    fun trackAction(action: String, contextData: Map<String, Any>)
    fun fetchCachedReferrer(): String?
    fun trackState(state: String, data: LinkedHashMap<String, Any>)
    fun fetchInstallReferrer(): String?
    fun getTrackingId(): String
}
