/*
 * Holds the CoreTracker the presenter uses to record the page view.
 */
package app.wishlist.share

import analytics.tracker.CoreTracker

class ShareSettingsTracker(
    val coreTracker: CoreTracker
)
