/*
 * Holds the state and one-shot actions for the Members Week bottom sheet. Construction reads a
 * required boolean navigation argument and builds one Content state from it and a cached
 * background image. That state never changes, because only a read-only view of its flow is kept.
 * Actions go out through a shared flow, and two methods forward click analytics to use cases.
 */
package com.renlelio.android.golden_ticket.presentation

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.AppPreferences
import app.preferences.ImagesCache
import com.renlelio.android.golden_ticket.domain.use_case.analytics.TrackSeeWhatsOnInteractionUseCase
import com.renlelio.android.golden_ticket.domain.use_case.analytics.TrackTurnOnNotificationInteractionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.util2.deviceImageUrl

@HiltViewModel
class MembersWeekBottomSheetViewModel @Inject constructor(
    context: Context,
    savedStateHandle: SavedStateHandle,
    internal val appPreferencesManager: AppPreferences,
    imagesPreferencesManager: ImagesCache,
    private val trackTurnOnNotificationInteractionUseCase: TrackTurnOnNotificationInteractionUseCase,
    private val trackSeeWhatsOnInteractionUseCase: TrackSeeWhatsOnInteractionUseCase
) : ViewModel() {
    val uiState: StateFlow<UiState>

    /**
     * A missing key and a key holding null both throw IllegalArgumentException, so the view model
     * is never created without a real boolean.
     */
    init {
        // Required navigation argument of this screen
        if (!savedStateHandle.contains("isPushNotificationTurnedOn")) {
            throw IllegalArgumentException("Required argument \"isPushNotificationTurnedOn\" is missing and does not have an android:defaultValue")
        }
        val isPushNotificationTurnedOn = savedStateHandle.get<Boolean>("isPushNotificationTurnedOn")
            ?: throw IllegalArgumentException("Argument \"isPushNotificationTurnedOn\" of type boolean does not support null values")
        // The button shows only when notifications are off: an argument of false gives
        // isVisibleTurnOnPushNotificationButton = true, and true hides it.
        uiState = MutableStateFlow<UiState>(
            UiState.Content(
                !isPushNotificationTurnedOn,
                imagesPreferencesManager.images.imgMinoMexBackground.deviceImageUrl(context)
            )
        ).asStateFlow()
    }

    /**
     * With no replay, actions emitted while nothing collects are dropped; the one extra slot lets
     * an action wait while a collector is still busy instead of making the emitter suspend.
     */
    internal val mutableEvents = MutableSharedFlow<Action>(extraBufferCapacity = 1)
    val events = mutableEvents.asSharedFlow()

    sealed class UiState {
        data class Content(
            val isVisibleTurnOnPushNotificationButton: Boolean,
            val backgroundImageUrl: String
        ) : UiState()
    }

    sealed class Action {
        data object CloseDialog : Action()
        data object OpenSettings : Action()
        data class OpenWebLink(val url: String) : Action()
    }

    /**
     * Runs in viewModelScope, so the tracking call outlives the navigation the fragment starts
     * right after it and is cancelled only when the view model is cleared.
     */
    fun trackTurnOnNotificationClicked() {
        viewModelScope.launch {
            trackTurnOnNotificationInteractionUseCase.trackTurnOnNotificationInteraction()
        }
    }

    /**
     * Scoped the same way as trackTurnOnNotificationClicked.
     */
    fun trackSeeWhatsOnClicked() {
        viewModelScope.launch {
            trackSeeWhatsOnInteractionUseCase.trackSeeWhatsOnInteraction()
        }
    }
}
