/*
 * Backs the Christmas onboarding screen with a StateFlow of UI state that starts at the
 * information screen, and a SharedFlow of navigation events. openBenefitsPage emits into the event
 * flow, while trackCountdownOnboardingPage launches an analytics call in viewModelScope.
 */
package com.renlelio.android.account_mvvm.presentation.christmas_onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.disposables.CompositeDisposable
import usecase.TrackCountdownOnboardingUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChristmasViewModel(
    val trackCountdownOnboardingUseCase: TrackCountdownOnboardingUseCase,
) : ViewModel() {

    private val _uiState =
        MutableStateFlow<ChristmasUiState>(ChristmasUiState.ShowChristmasOnboardingInformationScreen)
    val uiState: StateFlow<ChristmasUiState> = _uiState.asStateFlow()

    /**
     * With no replay, an event emitted while nobody collects is lost; the one-slot buffer lets
     * tryEmit succeed while a collector is busy.
     */
    private val _events = MutableSharedFlow<ChristmasNavigationEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<ChristmasNavigationEvent> = _events.asSharedFlow()

    private val disposables = CompositeDisposable()

    fun trackCountdownOnboardingPage(isDisplayedFirstTime: Boolean) {
        // The launch is tied to viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            trackCountdownOnboardingUseCase.analytics
                .trackCountdownOnboardingPage(isDisplayedFirstTime)
        }
    }

    fun openBenefitsPage() {
        // tryEmit does not suspend, so this is callable from a click handler; its result is
        // ignored.
        _events.tryEmit(ChristmasNavigationEvent.OpenTermsAndConditions)
    }

    public override fun onCleared() {
        disposables.dispose()
    }
}
