/*
 * Holds a CoreTracker for wish list tracking and has no behavior.
 */
package app.wishlist.tracking

import analytics.tracker.CoreTracker

class TrackerHolder(val coreTracker: CoreTracker) {

}
