package app.valneza

import analytics.tracker.CoreTracker
import app.analytics.params.AnalyticsParams

class AccountHelpTracker(private val coreTracker: CoreTracker) {
    /**
     * The action ends the event name, e.g. "... order help - chat".
     */
    fun trackHelpClick(action: String) {
        coreTracker.logEvent(name = "jl:account redirect:order help - $action", params = AnalyticsParams.of("app.redirectClick", "1"))
    }
}
