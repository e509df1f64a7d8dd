package home.tracking

import com.renlelio.android.home.TrackingEventSender

/**
 * A homepage component tapped, at its place on the page.
 */
class HandleClickAnalyticsUseCase(val homeFragmentTracker: TrackingEventSender) {
    operator fun invoke(position: Int, trackingId: String?, customEventId: String?) =
        homeFragmentTracker.trackComponentClick(position, trackingId, customEventId, "componentClick")
}
