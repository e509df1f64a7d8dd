/*
 * Backs the confirmation screen with a UI state that stays fixed and a stream of one-shot
 * navigation events. Each click handler turns a user action into an Event through tryEmit, and the
 * screen collects these from events. makeUnsubscribeRequest runs unsubscribeFromValriNo in a
 * coroutine tied to the ViewModel's lifetime.
 */
package com.renlelio.android.family_life.presentation.family_life_confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renlelio.android.family_life.interactor.ValriNoDataInteractor
import com.renlelio.android.family_life.presentation.model.BenefitType
import app.valrino.ValriNoDeleter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.preferences.AccountPreferences
import app.account.tracking.PersonalDetailsTracker

class ValriNoConfirmationViewModel(
    internal val valriNoDataInteractor: ValriNoDataInteractor,
    internal val unsubscribeUseCase: ValriNoDeleter,
    internal val accountPreferencesManager: AccountPreferences,
    internal val valriNoTracker: PersonalDetailsTracker
) : ViewModel() {

    sealed class UiState {
        data object ShowValriNoConfirmation : UiState()
    }

    /**
     * Each subclass names one navigation step or dialog for the screen to carry out, and
     * OpenBenefitPage also carries the chosen benefit type.
     */
    sealed class Event {
        data object OpenNextPage : Event()
        data object OpenUnsubscribePage : Event()
        data class OpenBenefitPage(val benefitType: BenefitType?) : Event()
        data object OpenMarketingPreferencesPage : Event()
        data object CancelUnsubscribe : Event()
        data object ShowUnsubscribeErrorDialog : Event()
        data object NavigateAway : Event()
    }

    /**
     * The mutable flow is not kept anywhere, so this state can never leave
     * ShowValriNoConfirmation.
     */
    val uiState: StateFlow<UiState> =
        MutableStateFlow<UiState>(UiState.ShowValriNoConfirmation).asStateFlow()
    /**
     * With no replay and one extra buffer slot, tryEmit does not suspend. An event emitted while
     * nobody collects is dropped. If a slow collector leaves the slot full, tryEmit returns false,
     * and the handlers below ignore that result.
     */
    val mutableEvents: MutableSharedFlow<Event> = MutableSharedFlow(extraBufferCapacity = 1)
    val events: SharedFlow<Event> = mutableEvents.asSharedFlow()

    fun onOpenNextPageClicked() {
        mutableEvents.tryEmit(Event.OpenNextPage)
    }

    fun onOpenMarketingPreferencesPageClicked() {
        mutableEvents.tryEmit(Event.OpenMarketingPreferencesPage)
    }

    fun onOpenBenefitPageClicked(benefitType: BenefitType) {
        mutableEvents.tryEmit(Event.OpenBenefitPage(benefitType))
    }

    fun onCancelUnsubscribeClicked() {
        mutableEvents.tryEmit(Event.CancelUnsubscribe)
    }

    fun makeUnsubscribeRequest() {
        // The launched job is cancelled when the ViewModel is cleared, so an unsubscribe still
        // running then does not finish.
        viewModelScope.launch { unsubscribeFromValriNo() }
    }
}
