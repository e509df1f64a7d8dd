/*
 * Keeps a CoreTracker in a public property and declares no other members.
 */
package analytics3

import analytics.tracker.CoreTracker

class CoreTrackerSender(val coreTracker: CoreTracker)
