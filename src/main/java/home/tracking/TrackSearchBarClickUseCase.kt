/*
 * Reports a search bar tap through the tracker's custom events, flagged as a search click.
 */
package home.tracking

import com.renlelio.android.home.TrackingEventSender

/**
 * The search bar tapped.
 */
class TrackSearchBarClickUseCase(val homeFragmentTracker: TrackingEventSender) {
    operator fun invoke() = homeFragmentTracker.trackCustomEvents(isSearchClick = true)
}
