/*
 * Holds the email-change form inputs and runs validation through ValidateEmailUseCase, exposing
 * lasting screen status as state and one-off outcomes as events. The text handlers write newEmail
 * and repeatedNewEmail, and validateEmail reads them together with currentEmail, which init loads
 * from the repository.
 */
package com.renlelio.android.account.email_change.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renlelio.android.account.email_change.domain.EmailChangeValidationError
import com.renlelio.android.account.email_change.domain.ExistingEmailError
import com.renlelio.android.account.email_change.domain.use_case.GetEmailUseCase
import com.renlelio.android.account.email_change.domain.use_case.ValidateEmailUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import result.Result

class EmailChangeViewModel(
    val validateEmailUseCase: ValidateEmailUseCase,
    getEmailUseCase: GetEmailUseCase
) : ViewModel() {

    internal val _state = MutableStateFlow<State>(State.Loading)
    val state = _state.asStateFlow()
    /**
     * One extra slot lets an event wait while a collector is busy. sendEvent waits for a collector
     * first, so an event that comes while the screen is stopped is delivered once it starts again.
     */
    internal val _events = MutableSharedFlow<Action>(extraBufferCapacity = 1)
    val events = _events.asSharedFlow()

    /**
     * Written by the text handlers on each edit and read only when validateEmail runs;
     * currentEmail is set once in init.
     */
    var currentEmail = ""
    var newEmail = ""
    var repeatedNewEmail = ""

    init {
        currentEmail = getEmailUseCase.emailChangeRepository.getCurrentEmail()
        // This is set synchronously in init, so a collector sees Loaded rather than Loading.
        _state.value = State.Loaded(currentEmail)
    }

    /**
     * Each call launches its own coroutine in viewModelScope, which is cancelled when the
     * ViewModel is cleared.
     */
    fun validateEmail() {
        viewModelScope.launch {
            when (val result = validateEmailUseCase(
                currentEmail,
                newEmail = newEmail,
                repeatedNewEmail = repeatedNewEmail
            )) {
                is Result.Error -> {
                    // Field-level errors become state so the inputs can show them; any other
                    // failure, such as an ApiException without the already-exists code, becomes a
                    // one-off dialog event.
                    when (result.exception) {
                        is EmailChangeValidationError -> {
                            _state.value = State.EmailError(result.exception)
                        }
                        is ExistingEmailError -> {
                            _state.value = State.EmailError(result.exception)
                        }
                        else -> {
                            sendEvent(Action.ShowErrorDialog)
                        }
                    }
                }
                is Result.Success -> sendEvent(Action.OnEmailChange(result.value))
            }
        }
    }

    private suspend fun sendEvent(action: Action) {
        // If viewModelScope is cancelled during this wait, the event is dropped.
        _events.subscriptionCount.first { it > 0 }
        _events.emit(action)
    }

    sealed class Action {
        data object ShowErrorDialog : Action()

        data class OnEmailChange(val newEmail: String) : Action()
    }

    sealed class State {
        data object Loading : State()

        data class Loaded(val currentEmail: String) : State()

        data class EmailError(val error: Throwable) : State()
    }
}
