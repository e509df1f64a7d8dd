/*
 * Holds a CoreTracker as a read-only property and adds nothing else.
 */
package app.tracking

import analytics.tracker.CoreTracker

class CoreTrackerWrapper(val coreTracker: CoreTracker)
