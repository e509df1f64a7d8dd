/*
 * Wraps a CoreTracker to report location permission opt-in and opt-out, leaving label and params
 * at their defaults.
 */
package analytics.tracker

class TrackerHolder(val coreTracker: CoreTracker) {

    fun trackLocationOptIn() {
        coreTracker.logEventWithParams("location permission", "opt in")
    }

    fun trackLocationOptOut() {
        coreTracker.logEventWithParams("location permission", "opt out")
    }
}
