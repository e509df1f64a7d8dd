package home.tracking

import com.renlelio.android.home.TrackingEventSender

/**
 * Sign-in asked for from the greeting.
 */
class HomeTrackerHolder8(val homeFragmentTracker: TrackingEventSender) {
    operator fun invoke() = homeFragmentTracker.trackComponentClick(1, null, null, "signInClick")
}
