package com.renlelio.android.golden_ticket.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renlelio.android.golden_ticket.domain.use_case.analytics.TrackSeeWhatsOnInteractionUseCase
import com.renlelio.android.golden_ticket.domain.use_case.analytics.TrackTurnOnNotificationInteractionUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Each tracking call is fire-and-forget: callers return at once, and unfinished calls are
 * cancelled when the ViewModel is cleared.
 */
class MembersWeekBottomSheetViewModel @Inject constructor(
    private val trackTurnOnNotificationInteractionUseCase: TrackTurnOnNotificationInteractionUseCase,
    private val trackSeeWhatsOnInteractionUseCase: TrackSeeWhatsOnInteractionUseCase
) : ViewModel() {

    fun trackTurnOnNotificationClicked() {
        viewModelScope.launch {
            trackTurnOnNotificationInteractionUseCase.trackTurnOnNotificationInteraction()
        }
    }

    fun trackSeeWhatsOnClicked() {
        viewModelScope.launch {
            trackSeeWhatsOnInteractionUseCase.trackSeeWhatsOnInteraction()
        }
    }
}
