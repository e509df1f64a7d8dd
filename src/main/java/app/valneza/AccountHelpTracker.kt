/*
 * Logs an order-help redirect click as one event whose name ends with the given action, and flags
 * it with app.redirectClick set to "1".
 */
package app.valneza

import analytics.tracker.CoreTracker
import com.google.common.collect.ImmutableMap

class AccountHelpTracker(private val coreTracker: CoreTracker) {
    val tracker: CoreTracker get() = coreTracker

    fun trackHelpClick(action: String) {
        coreTracker.logEvent("jl:account redirect:order help - $action", ImmutableMap.of("app.redirectClick", "1"))
    }
}
