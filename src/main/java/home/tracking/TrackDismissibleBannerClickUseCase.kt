package home.tracking

import com.renlelio.android.home.TrackingEventSender

/**
 * A dismissible banner closed, at its place on the page.
 */
class TrackDismissibleBannerClickUseCase(val homeFragmentTracker: TrackingEventSender) {
    operator fun invoke(position: Int, trackingId: String?) =
        homeFragmentTracker.trackComponentClick(position, trackingId, null, "dismissBanner")
}
