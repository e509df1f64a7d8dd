package home.tracking

import com.renlelio.android.home.TrackingEventSender

/**
 * "View all" of the departments section tapped, at its place on the page.
 */
class HomeTrackerHolder14(val homeFragmentTracker: TrackingEventSender) {
    operator fun invoke(position: Int, trackingId: String?, customEventId: String?) =
        homeFragmentTracker.trackComponentClick(position, trackingId, customEventId, "viewAllDepartments")
}
