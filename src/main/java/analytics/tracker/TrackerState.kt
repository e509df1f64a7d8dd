package analytics.tracker

/**
 * Pairs a CoreTracker with a mutable enabled flag, which starts as true.
 */
class TrackerState(
    val coreTracker: CoreTracker
) {
    var enabled: Boolean = true
}
