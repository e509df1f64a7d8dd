package home.tracking

import com.renlelio.android.home.TrackingEventSender

/**
 * A recently viewed product removed, at its place in the row.
 */
class TrackItemRemoveRecentlyViewedClickUseCase(val homeFragmentTracker: TrackingEventSender) {
    operator fun invoke(position: Int, productId: String) =
        homeFragmentTracker.trackComponentClick(position, productId, null, "removeRecentlyViewed")
}
