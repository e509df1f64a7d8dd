package home.tracking

import com.renlelio.android.home.TrackingEventSender

/**
 * The home page viewed, for the marketing tracker.
 */
class TrackHomepageViewUseCase(val homeFragmentTracker: TrackingEventSender) {
    operator fun invoke() = homeFragmentTracker.trackHomepageView()
}
