package com.renlelio.android.sign_in.auth0

import app.account2.AccountState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.basket.service.BasketInteractor
import com.renlelio.android.account.network.AccountNetworkService
import com.renlelio.android.core.route.AuthorizationActivityData
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.member.MemberDataSource
import app.membercard.MemberCardStore
import app.preferences.AccountPreferences
import rewards.VoucherManager
import app.signin.AuthService
import app.signin.SignInFlow
import app.core.tracking.CheckoutErrorReporter

class SignInViewModel(
    state: SavedStateHandle,
    authenticationInteractor: SignInFlow,
    val accountManager: AccountState,
    val diagnosticHelper: CheckoutErrorReporter,
    val membershipRepository: MemberCardStore,
    val basketInteractor: BasketInteractor,
    val voucherInteractor: VoucherManager,
    val firstToBuyInteractor: MemberDataSource,
    val accountPreferencesManager: AccountPreferences,
    val personalDetailsRetrofitService: AccountNetworkService
): ViewModel() {

    /**
     * The initializer reads the SignInFlow constructor parameter, which must be an AuthService for
     * this to compile.
     */
    val authenticationInteractor: AuthService = authenticationInteractor as AuthService

    /**
     * With no replay, an effect emitted while nothing collects is lost. The unbounded buffer
     * lets tryEmit succeed without suspending, so effects emitted back to back are all kept.
     */
    val effects = MutableSharedFlow<Effect>(extraBufferCapacity = Channel.UNLIMITED)
    val state = effects.asSharedFlow()

    val disposables = CompositeDisposable()
    /**
     * The SavedStateHandle constructor parameter shadows the state property here. The args are
     * read once, at construction.
     */
    val authData: AuthorizationActivityData = SignInAuth0FragmentArgs.fromSavedStateHandle(state).authData

    fun hideProgress() {
        effects.tryEmit(Effect.HideProgress)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /** Keeps the device's push registration in step with the signed-in customer while the screen lives. */
    val pushResponseReceiver = PushResponseReceiver()

    /**
     * Signed in: the time the account is scheduled for deletion ("" when none) goes to the screen,
     * then the first-to-buy products of the cached member are stored before the screen moves on
     * ([FirstToBuyIdsUpdater]); without a cached member, or when reading it fails
     * ([SignInErrorHandler]), it moves on at once.
     */
    fun onSignedIn(scheduledTime: String) {
        effects.tryEmit(Effect.UpdateScheduledTime(scheduledTime))
        disposables.add(
            firstToBuyInteractor.getCachedMember().subscribe(
                FirstToBuyIdsUpdater(this),
                SignInErrorHandler(this),
            ) { SignInErrorHandler(this).accept(NoSuchElementException()) }
        )
    }

    /** The app's own sign-in failed after the login page: the customer sees why. */
    fun onSignInError(throwable: Throwable) {
        effects.tryEmit(Effect.HideNoInternet)
        hideProgress()
        effects.tryEmit(Effect.OpenSignInError(throwable.message.orEmpty()))
    }

    /** After a failed login the customer may try again: the screen is closed and the session left signed out. */
    fun registerForABTestsAndPersonalisation() {
        effects.tryEmit(Effect.CloseFragment(authData))
    }

    /** The sign-in error was read: nothing more can be done on this screen, so it closes. */
    fun clearRefreshCredentialsPasscodeLevel() {
        effects.tryEmit(Effect.CloseFragment(authData))
    }

    /**
     * One-shot instructions for the screen, delivered through effects.
     */
    sealed class Effect {
        data object HideProgress: Effect()
        data object HideNoInternet: Effect()
        data object UpdateRewardsBadge: Effect()
        data object OpenSignInNoInternetDialog: Effect()
        data class NextScreen(val authorizationActivityData: AuthorizationActivityData, val isNewUser: Boolean): Effect()
        data class CloseFragment(val authorizationActivityData: AuthorizationActivityData): Effect()
        data class OpenSignInError(val message: String): Effect()
        data class Error(
            val throwable: Throwable,
            val runnable: Runnable
        ): Effect()
        data class UpdateScheduledTime(val scheduledTime: String): Effect()
    }
}
