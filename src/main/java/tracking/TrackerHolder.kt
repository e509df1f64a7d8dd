/*
 * Only holds one CoreTracker in a read-only property, with no behaviour.
 */
package tracking

import analytics.tracker.CoreTracker

class TrackerHolder(val coreTracker: CoreTracker)
