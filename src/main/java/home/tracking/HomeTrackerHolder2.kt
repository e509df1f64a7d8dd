package home.tracking

import com.renlelio.android.home.TrackingEventSender

/**
 * Only exposes the tracker given at construction; holds no other state.
 */
class HomeTrackerHolder2(val homeFragmentTracker: TrackingEventSender)
