/*
 * Drives checkout sign-in after web authentication: screen state lives in a StateFlow that starts
 * as Loading, and one-shot UI commands go through a SharedFlow of SignInEvent.
 * onAuthorizationSuccess subscribes to SignInFlowHelper.signIn and emits HideProgress when it
 * ends. It then emits OpenCheckout on completion, or sets an Error state whose runnable repeats
 * the sign-in with the same credentials. Subscriptions go into disposables, which onCleared
 * clears.
 */
package com.renlelio.android.checkout.presentation

import androidx.lifecycle.ViewModel
import com.auth0.android.result.Credentials
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.login.AuthRequestSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import app.util2.completableIoToMain
import app.signin.AuthService
import app.signin.SignInFlow

class CheckoutSignInViewModel(
    webAuthStarter: AuthRequestSource,
    authenticationInteractor: SignInFlow
) : ViewModel() {

    val webAuthStarter: AuthRequestSource = webAuthStarter
    /**
     * The cast runs at construction, so an interactor that is not an AuthService throws
     * ClassCastException here.
     */
    val authenticationInteractor: AuthService = authenticationInteractor as AuthService

    val mutableState =
        MutableStateFlow<SignInState>(SignInState.Loading)
    val state: StateFlow<SignInState> = mutableState.asStateFlow()
    /**
     * With no replay, an event emitted while nothing collects is lost; the one-slot buffer lets
     * tryEmit succeed from non-suspending callbacks while a collector lags by one event.
     */
    val mutableEvents = MutableSharedFlow<SignInEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<SignInEvent> = mutableEvents.asSharedFlow()
    val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
    }

    fun onAuthorizationSuccess(credentials: Credentials) {
        disposables += SignInFlow.SignInFlowHelper
            .signIn(authenticationInteractor, credentials, true, true, fetchPersonalDetails = false)
            .completableIoToMain()
            .doFinally {
                // doFinally runs after both completion and error, so progress is hidden either
                // way.
                mutableEvents.tryEmit(SignInEvent.HideProgress)
            }
            .subscribeBy(
                onComplete = {
                    mutableEvents.tryEmit(SignInEvent.OpenCheckout)
                },
                onError = { e ->
                    mutableState.value =
                        SignInState.Error(e, Runnable { onAuthorizationSuccess(credentials) })
                })
    }

    sealed class SignInState {
        data object Loading : SignInState()
        data class Error(val throwable: Throwable, val runnable: Runnable) : SignInState()
    }

    sealed class SignInEvent {
        data object OpenCheckout : SignInEvent()
        data object HideNoInternet : SignInEvent()
        data object HideProgress : SignInEvent()
        data object FinishActivity : SignInEvent()
    }
}
