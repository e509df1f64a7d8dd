/*
 * Reports a greeting tap as the component click greetingClick, at position 1, with no ids.
 */
package home.tracking

import com.renlelio.android.home.TrackingEventSender

/**
 * The greeting tapped.
 */
class TrackGreetingClickUseCase(val homeFragmentTracker: TrackingEventSender) {
    operator fun invoke() = homeFragmentTracker.trackComponentClick(1, null, null, "greetingClick")
}
