/*
 * Holds the marketing preferences screen state and its one-off events, and runs the update use
 * case. The state starts as Content, with the finance name read once at construction, and switches
 * to Error when an update fails. An update emits ShowProgress on subscribe and HideProgress when
 * it ends either way. On success it resets the state, tracks the opt-ins and requests the update
 * dialog. Subscriptions are kept until the ViewModel is cleared.
 */
package com.renlelio.android.account_mvvm.presentation

import androidx.lifecycle.ViewModel
import com.renlelio.android.core.analytics.AccountTracker
import com.renlelio.android.core.network.body.MarketingPreferences
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.preferences.holder.AppPreferencesHolder
import usecases.UpdateMarketingPreferencesUseCase

class MarketingPreferencesViewModel(
    getFinanceUseCase: AppPreferencesHolder,
    private val updateMarketingPreferencesUseCase: UpdateMarketingPreferencesUseCase,
    val accountTracker: AccountTracker
) : ViewModel() {

    sealed class UiState {
        data class Content(val financeName: String) : UiState()
        data class Error(val throwable: Throwable?, val runnable: Runnable?) : UiState()
    }

    sealed class UiEvent {
        data object ShowProgress : UiEvent()
        data object ShowPreferencesUpdateDialog : UiEvent()
        data object HideProgress : UiEvent()
    }

    /**
     * Computed once, so a later change to the finance name is not reflected, and this same
     * instance is reused whenever the state is reset.
     */
    val initialState = UiState.Content(getFinanceUseCase().name)
    val stateFlow = MutableStateFlow<UiState>(initialState)
    val state = stateFlow.asStateFlow()

    /**
     * There is no replay and one extra slot, so tryEmit succeeds without suspending while one
     * event waits, and events emitted with no collector are not kept.
     */
    val events = MutableSharedFlow<UiEvent>(extraBufferCapacity = 1)
    val eventFlow = events.asSharedFlow()

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        // Clearing disposes any update still running, so its callbacks no longer change state
        // after the screen goes away.
        disposables.clear()
    }

    fun updateMarketingPreferences(marketingPreferences: MarketingPreferences) {

        updateMarketingPreferencesUseCase(marketingPreferences)
            .doOnSubscribe { events.tryEmit(UiEvent.ShowProgress) }
            .doFinally { events.tryEmit(UiEvent.HideProgress) }
            .subscribeBy(
                onError = {
                    // The Error state's retry runnable reruns the same update with the original
                    // preferences.
                    stateFlow.value = UiState.Error(
                        throwable = it,
                        runnable = Runnable { updateMarketingPreferences(marketingPreferences) }
                    )
                },
                onComplete = {
                    stateFlow.value = initialState
                    accountTracker.trackMarketingPreferences(
                        marketingPreferences.renleLioMarketingOptIn,
                        marketingPreferences.waitroseMarketingOptIn,
                        marketingPreferences.financeMarketingOptIn,
                    )
                    events.tryEmit(UiEvent.ShowPreferencesUpdateDialog)
                }
            ).addTo(disposables)
    }
}
