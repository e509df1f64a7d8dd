package app.analytics5

import analytics.tracker.CoreTracker
import javax.inject.Inject

/**
 * Holds the [CoreTracker] so it can be passed on to analytics wrappers.
 */
data class CoreTrackerHolder @Inject constructor(
    @CoreTrackerValidator
    val coreTracker: CoreTracker
)
