package home.tracking

import com.renlelio.android.home.TrackingEventSender

/**
 * The recently viewed items cleared, at their place on the page.
 */
class TrackClearAllRecentlyViewedClickUseCase(val homeFragmentTracker: TrackingEventSender) {
    operator fun invoke(position: Int, trackingId: String?) =
        homeFragmentTracker.trackComponentClick(position, trackingId, null, "clearAllRecentlyViewed")
}
