package home.tracking

import com.renlelio.android.home.TrackingEventSender

/**
 * The home page viewed, for the marketing tracker.
 */
class HomeTrackerHolder12(val homeFragmentTracker: TrackingEventSender) {
    operator fun invoke() = homeFragmentTracker.trackHomepageView()
}
