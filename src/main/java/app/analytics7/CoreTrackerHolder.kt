/*
 * Wraps one CoreTracker in a class that adds no behaviour.
 */
package app.analytics7

import analytics.tracker.CoreTracker

class CoreTrackerHolder(val coreTracker: CoreTracker)
