/*
 * Holds the manage-account screen state and its one-shot events. The state starts as Loading and
 * becomes Content on the first updateState call. The cancel request, the scheduled-time fetch and
 * its two consumers change the state only through updateState. Navigation and dialogs are sent as
 * events on a shared flow. Every Rx subscription, including the one the sign-in helper takes, goes
 * into one CompositeDisposable that onCleared clears.
 */
package com.renlelio.android.account_mvvm.presentation.manage_account

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.account2.AccountState
import app.actions3.SignInHelper
import app.deleteaccount.CancelRequestDeleteAccountUseCase
import app.deleteaccount.GetScheduledTimeForDeleteAccountUseCase
import app.network.response.ResponseTransformer
import app.response.NoOpResponseParser
import com.renlelio.android.account.R
import com.renlelio.android.account.network.response.DeleteAccountScheduledTimeResponse
import com.renlelio.android.core.analytics.AccountTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class ManageAccountViewModel(
    val openSecurePageUseCase: SignInHelper,
    private val cancelRequestDeleteAccountUseCase: CancelRequestDeleteAccountUseCase,
    private val getScheduledTimeForDeleteAccountUseCase: GetScheduledTimeForDeleteAccountUseCase,
    val accountTracker: AccountTracker,
    val accountManager: AccountState,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read once from the navigation args when the ViewModel is built.
     */
    private val openMarketingPreferences: Boolean =
        ManageAccountFragmentArgs.fromSavedStateHandle(savedStateHandle).openMarketingPreferences


    /**
     * Every write in the code shown goes through updateState. Observers use viewStateReadOnly.
     */
    val viewStateFlow: MutableStateFlow<ManageAccountViewState> =
        MutableStateFlow(ManageAccountViewState.Loading)
    val viewStateReadOnly = viewStateFlow.asStateFlow()

    /**
     * With no replay, an event emitted while nothing collects is lost. The one extra slot lets
     * tryEmit hand an event to a slow collector without suspending. A second event while that slot
     * is full makes tryEmit return false and is dropped.
     */
    val eventFlow = MutableSharedFlow<ManageAccountEvent>(extraBufferCapacity = 1)
    val eventFlowReadOnly = eventFlow.asSharedFlow()

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        // clear() disposes every pending request and leaves the container usable.
        disposables.clear()
    }


    fun requestCancelDeleteAccount() {
        // The loading flag is set before the request starts and either result clears it. Only a
        // successful cancel hides the cancel-delete panel.
        updateState { it.copy(showCancelRequestLoading = true) }
        accountTracker.trackAccountLogout()
        // The subscription joins disposables, so onCleared disposes it if the response is still
        // pending.
        disposables += cancelRequestDeleteAccountUseCase.repository.service.cancelRequestDeleteAccount()
            .lift(ResponseTransformer(NoOpResponseParser()))
            .subscribeBy(
                onError = {
                    updateState { it.copy(showCancelRequestLoading = false) }
                    eventFlow.tryEmit(ManageAccountEvent.ShowCancelDeleteAccountErrorDialog)
                },
                onSuccess = {
                    updateState { it.copy(showCancelRequestLoading = false, showCancelDeleteAccount = CancelDeleteAccountData()) }
                    eventFlow.tryEmit(ManageAccountEvent.ShowCancelDeleteAccountSnackBar)
                }
            )
    }


    /**
     * Reads the account's pending delete task; the answer (or its failure) fills the cancel-delete
     * panel and the shown e-mail address.
     */
    fun fetchDeleteAccountScheduledTime() {
        // On success, the scheduled-time consumer runs; on error, the error consumer runs. Each
        // writes the panel first and then the e-mail, each write through updateState.
        disposables += getScheduledTimeForDeleteAccountUseCase.repository.service.getScheduledTimeForDeleteAccount()
            .lift(ResponseTransformer(DeleteAccountScheduledTimeResponse(accountManager.accountPreferencesManager.gson)))
            .subscribe(DeleteAccountScheduledTimeConsumer(this), DeleteAccountErrorConsumer(this))
    }

    /**
     * Opens a page that needs a signed-in customer once sign-in allows it: the delete-account page
     * with the customer's name and e-mail, any other page through authenticated navigation.
     */
    fun navigateIfAllowed(@IdRes resId: Int) {
        openSecurePageUseCase.signIn(
            nextScreenAction = {
                eventFlow.tryEmit(
                    if (resId == R.id.deleteAccount) {
                        // Here the e-mail is passed exactly as stored, even when empty, unlike the
                        // consumers, which turn empty into null. A null first name becomes "".
                        ManageAccountEvent.OpenDeleteAccountPage(
                            accountManager.firstName.orEmpty(),
                            accountManager.accountPreferencesManager.accountEmail
                        )
                    } else {
                        ManageAccountEvent.NavigateWithAuthentication(resId)
                    }
                )
            },
            // The screen has no sign-in progress of its own.
            showProgress = {},
            hideProgress = {},
            compositeDisposable = disposables
        )
    }

    /**
     * The screen's args can ask for the marketing preferences page to open straight away.
     */
    fun navigateToMarketingPreferencesIfRequired() {
        if (openMarketingPreferences) eventFlow.tryEmit(ManageAccountEvent.OpenMarketingPreferencesPage)
    }

    /**
     * Applies onParam to the current Content, or to a fresh default Content while the state is
     * still Loading, so the first update also leaves Loading. For example, from Loading, setting
     * showCancelRequestLoading to true gives Content(null, true, null).
     */
    fun updateState(
        onParam: (ManageAccountViewState.Content) -> ManageAccountViewState.Content
    ) {
        val content = viewStateFlow.value.let {
            if (it is ManageAccountViewState.Content) {
                it
            } else {
                ManageAccountViewState.Content()
            }
        }
        viewStateFlow.value = onParam(content)
    }

    /**
     * A default Content means no e-mail, no spinner and no cancel-delete panel.
     */
    sealed class ManageAccountViewState {
        data object Loading : ManageAccountViewState()
        data class Content(
            val showEmailAddress: String? = null,
            val showCancelRequestLoading: Boolean = false,
            val showCancelDeleteAccount: CancelDeleteAccountData? = null
        ) : ManageAccountViewState()
    }

    sealed class ManageAccountEvent {
        data object OpenMarketingPreferencesPage : ManageAccountEvent()
        data object ShowCancelDeleteAccountSnackBar : ManageAccountEvent()
        data object ShowCancelDeleteAccountErrorDialog : ManageAccountEvent()

        data class OpenDeleteAccountPage(
            val firstName: String,
            val emailAddress: String
        ) : ManageAccountEvent()

        /**
         * args defaults to null, and navigateIfAllowed never sets it.
         */
        data class NavigateWithAuthentication(
            @IdRes val resId: Int,
            val args: Bundle? = null
        ) : ManageAccountEvent()

    }

    /**
     * isVisible is true only when the scheduled-time consumer gets a non-empty time. The default,
     * used on error and after a successful cancel, is hidden with empty strings.
     */
    data class CancelDeleteAccountData(
        val isVisible: Boolean = false,
        val date: String = "",
        val time: String = ""
    )
}
