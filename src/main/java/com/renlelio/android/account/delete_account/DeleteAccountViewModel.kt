/*
 * Holds the delete-account screen's state and one-off events, seeded from navigation arguments.
 * State starts as Initial with the first name from the arguments and can switch to ShowProgress.
 * UI events travel on a separate shared flow. The sign-in manager, tracker and use case are kept
 * as public properties.
 */
package com.renlelio.android.account.delete_account

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import auth.signin.SignInManager
import com.renlelio.android.account.delete_account.domain.use_case.DeleteAccountUseCase
import com.renlelio.android.core.analytics.AccountTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class DeleteAccountViewModel(
    val tokenManager: SignInManager,
    val accountTracker: AccountTracker,
    savedStateHandle: SavedStateHandle,
    val deleteAccountUseCase: DeleteAccountUseCase
) : ViewModel() {

    /**
     * Must stay above mutableState, whose initializer reads the first name from these arguments.
     */
    val args = DeleteAccountFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val mutableState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Initial(args.extrasFirstName))
    val state = mutableState.asStateFlow()
    /**
     * With no replay, an event emitted while nothing collects is lost. The single buffer slot lets
     * one event wait for a slow collector without suspending the emitter.
     */
    val mutableEvents: MutableSharedFlow<UiEvent> = MutableSharedFlow(extraBufferCapacity = 1)
    val events = mutableEvents.asSharedFlow()

    sealed class UiState {
        data class Initial(val firstName: String) : UiState()
        data object ShowProgress : UiState()
    }

    sealed class UiEvent {
        data class OpenProcessingDelete(val emailAddress: String) : UiEvent()
        data object OpenDialogError : UiEvent()
        data object OpenDialogErrorForDeleteAfterCancel : UiEvent()
    }

}
