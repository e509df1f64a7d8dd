package home.tracking

import com.renlelio.android.home.TrackingEventSender

/**
 * The home page opened, with whether it came from the abandoned-basket notification and when that was shown.
 */
class TrackV2HomeOpenUseCase(val homeFragmentTracker: TrackingEventSender) {
    operator fun invoke(isFromAbandonedBasket: Boolean, notificationShownTime: Long) =
        homeFragmentTracker.trackHomeOpen(isFromAbandonedBasket, notificationShownTime)
}
