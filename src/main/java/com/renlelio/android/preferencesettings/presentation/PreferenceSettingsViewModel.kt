/*
 * Drives a two-step preference screen whose state starts as Personalise. Personalise's personalise
 * callback records an analytics call and switches to Complete, while its skip callback asks to
 * close. The skip, done and close buttons all lead to close(), which sends a single Close event on
 * eventFlow. The screen collects that event apart from state.
 */
package com.renlelio.android.preferencesettings.presentation

import app.analytics.MeldelioAnalyticsHolder
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

internal class PreferenceSettingsViewModel(
    private val trackMonetateCustomPreferenceSettingYesUseCase: MeldelioAnalyticsHolder,
) : ViewModel() {


    /**
     * Each state carries its own click handlers as bound references, so the screen only calls what
     * the current state offers.
     */
    private val mutableState = MutableStateFlow<ViewState>(
        ViewState.Personalise(
            personaliseButtonClick = ::onPersonaliseButtonClick,
            skipButtonClick = ::close,
        )
    )
    val state: StateFlow<ViewState> = mutableState.asStateFlow()

    // Room for one pending event so tryEmit succeeds while the collector is busy
    private val events = MutableSharedFlow<ViewEvent>(extraBufferCapacity = 1)
    val eventFlow = events.asSharedFlow()

    /**
     * The analytics call runs before the state switch, and Complete offers only a done handler,
     * which closes.
     */
    private fun onPersonaliseButtonClick() {
        trackMonetateCustomPreferenceSettingYesUseCase()
        mutableState.value = ViewState.Complete(doneButtonClick = ::close)
    }

    fun onCloseButtonClick() {
        close()
    }

    private fun close() {
        // tryEmit never suspends, and with no collector the event is lost because the flow keeps
        // no replay.
        events.tryEmit(ViewEvent.Close)
    }

    sealed class ViewState {
        data class Personalise(
            val personaliseButtonClick: () -> Unit = {},
            val skipButtonClick: () -> Unit = {},
        ) :
            ViewState()

        data class Complete(
            val doneButtonClick: () -> Unit = {},
        ) : ViewState()
    }

    sealed class ViewEvent {

        data object Close : ViewEvent()
    }

}
