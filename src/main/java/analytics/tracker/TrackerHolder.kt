package analytics.tracker

/**
 * Holds a single CoreTracker and adds no state of its own.
 */
class TrackerHolder(val coreTracker: CoreTracker)
