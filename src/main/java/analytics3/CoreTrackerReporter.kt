/*
 * Exposes a CoreTracker through a public property and defines no methods.
 */
package analytics3

import analytics.tracker.CoreTracker

class CoreTrackerReporter(val coreTracker: CoreTracker)
