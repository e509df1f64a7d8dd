package home.tracking

import com.renlelio.android.home.TrackingEventSender

/**
 * The recently viewed items cleared, at their place on the page.
 */
class HomeTrackerHolder13(val homeFragmentTracker: TrackingEventSender) {
    operator fun invoke(position: Int, trackingId: String?) =
        homeFragmentTracker.trackComponentClick(position, trackingId, null, "clearAllRecentlyViewed")
}
