package com.renlelio.android.catastrophicpage.presentation

import logging.AppLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renlelio.android.catastrophicpage.domain.FetchHealthStateUseCase
import com.renlelio.android.catastrophicpage.domain.model.HealthState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel responsible for driving the state of the Catastrophic Page.
 */
@HiltViewModel
class CatastrophicPageViewModel @Inject internal constructor(
    private val fetchHealthStateUseCase: FetchHealthStateUseCase
) : ViewModel() {

    // Catastrophic View State
    sealed class ViewState {
        data object Idle : ViewState()
        data class DrawUi(val healthState: HealthState) : ViewState()
        data object ShowNoInternet : ViewState()
        data object Close : ViewState()
    }

    /**
     * StateFlow skips values equal to the current one, so a repeated failure does not re-emit
     * ShowNoInternet.
     */
    private val _state = MutableStateFlow<ViewState>(ViewState.Idle)
    val state = _state.asStateFlow()

    /**
     * Calls the FetchHealthStateUseCase and, depending on the result, closes the page,
     * draws the health state or shows the no-internet view.
     */
    fun fetchHealthState() {
        // Each call starts a separate fetch; nothing cancels an earlier one, so the last to finish
        // sets the state.
        viewModelScope.launch {
            runCatching {
                fetchHealthStateUseCase.invoke()
            }.onSuccess { data ->
                // Holding page disabled: close the page.
                if (!data.holdingPageEnabled) {
                    // The activity calls finish() on Close.
                    _state.value = ViewState.Close
                    return@onSuccess
                }
                // Holding page enabled: show the health info.
                _state.value = ViewState.DrawUi(data)
            }.onFailure { error ->
                // Failure: show the no-internet view.
                AppLogger.logError(error)
                // Every failure maps here, not just network errors.
                _state.value = ViewState.ShowNoInternet
            }
        }
    }
}
