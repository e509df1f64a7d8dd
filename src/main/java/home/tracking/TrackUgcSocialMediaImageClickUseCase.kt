package home.tracking

import com.renlelio.android.home.TrackingEventSender

/**
 * A shopper's photo in the UGC section tapped, at the section's place on the page.
 */
class TrackUgcSocialMediaImageClickUseCase(val homeFragmentTracker: TrackingEventSender) {
    operator fun invoke(position: Int, trackingId: String?, postId: String) =
        homeFragmentTracker.trackComponentClick(position, trackingId, null, "ugcImageClick:$postId")
}
