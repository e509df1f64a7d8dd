package home.tracking

import com.renlelio.android.home.TrackingEventSender

/**
 * A department tapped, at the departments section's place on the page.
 */
class TrackDepartmentClickUseCase(val homeFragmentTracker: TrackingEventSender) {
    operator fun invoke(position: Int, trackingId: String?, customEventId: String?) =
        homeFragmentTracker.trackComponentClick(position, trackingId, customEventId, "departmentClick")
}
