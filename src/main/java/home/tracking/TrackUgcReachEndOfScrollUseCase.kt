/*
 * Holds a TrackingEventSender as a public property and declares no other members.
 */
package home.tracking

import com.renlelio.android.home.TrackingEventSender

class TrackUgcReachEndOfScrollUseCase(val homeFragmentTracker: TrackingEventSender)
