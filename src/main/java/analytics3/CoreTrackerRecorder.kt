/*
 * Wraps a CoreTracker in a public property and adds no behavior.
 */
package analytics3

import analytics.tracker.CoreTracker

class CoreTrackerRecorder(val coreTracker: CoreTracker)
