package home.tracking

import com.renlelio.android.home.TrackingEventSender

/**
 * Holds the tracker passed to the constructor and nothing else.
 */
class HomeTrackerHolder13(val homeFragmentTracker: TrackingEventSender)
