/*
 * Sends one-off navigation events from the return-to-reviews screen to whoever collects events.
 */
package com.renlelio.android.review.presentation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

public class ReviewEventsViewModel : ViewModel() {
  private val _events = MutableSharedFlow<Event>(extraBufferCapacity = 1)
  public val events: SharedFlow<Event> = _events.asSharedFlow()

  public fun onReturnToReviewsClicked() {
    // With no collector the event is discarded. With a slow collector, one event waits in the
    // buffer and further tryEmit calls return false.
    _events.tryEmit(Event.ReturnToReviews)
  }
  public sealed class Event {
    public data object ReturnToReviews : Event()
  }
}
