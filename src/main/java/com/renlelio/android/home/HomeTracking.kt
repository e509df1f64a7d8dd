package com.renlelio.android.home

import analytics.tracker.CoreTracker

/**
 * Holds the tracker; the home screen's events and states go through [analytics].
 */
class HomeTracking(val coreTracker: CoreTracker) {

    val analytics = Analytics()

    inner class Analytics {
        fun trackEvent(eventName: String, params: Map<String, Any>) {
            coreTracker.logEvent(eventName, params)
        }

        fun trackState(state: String, channel: String, type: String, params: Map<String, Any>) {
            coreTracker.logEventWithParams(state, channel, type, params)
        }
    }
}
