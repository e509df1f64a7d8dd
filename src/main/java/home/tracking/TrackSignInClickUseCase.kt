package home.tracking

import com.renlelio.android.home.TrackingEventSender

/**
 * Sign-in asked for from the greeting.
 */
class TrackSignInClickUseCase(val homeFragmentTracker: TrackingEventSender) {
    operator fun invoke() = homeFragmentTracker.trackComponentClick(1, null, null, "signInClick")
}
