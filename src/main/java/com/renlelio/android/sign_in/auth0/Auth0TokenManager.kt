/*
 * Implements SignInManager on top of Auth0. Sign-in and token reads fetch credentials through the
 * use case and replace its errors via RefreshErrorMapper. Sign-in then runs the sign-in flow,
 * while a token read emits the access token. Sign-out clears in-memory wish lists, the account
 * session, stored credentials and the member card. The signed-in check needs both stored
 * credentials and an expiry kept in account preferences.
 */
package com.renlelio.android.sign_in.auth0

import android.content.SharedPreferences
import android.text.TextUtils

import app.account2.AccountState

import app.signin.AuthService
import app.signin.SignInFlow

import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.result.Credentials

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.rx3.rxSingle

import app.membercard.MemberCardStore

import app.banner4.PlpWishListActionPresenter

import auth.signin.SignInManager

import wishlistdata.WishListsRepository

class Auth0TokenManager(
    authenticationInteractor: AuthService,
    private val credentialsManager: CredentialsManager,
    private val auth0CredentialsUseCase: Auth0CredentialsUseCase,
    private val accountManager: AccountState,
    private val membershipRepository: MemberCardStore,
    private val wlPlpDelegate: PlpWishListActionPresenter
) : SignInManager {

    /**
     * The AuthService argument is held as SignInFlow, the type SignInFlowHelper.signIn takes
     * below.
     */
    private val authenticationInteractor: SignInFlow = authenticationInteractor

    override fun signOut() {
        (wlPlpDelegate.wishListRepository as WishListsRepository).wishLists = emptyList()
        accountManager.clearSession()
        credentialsManager.clearCredentials()
        membershipRepository.clearCard(true)
    }

    override fun isSignedIn(): Boolean {
        // The stored Auth0 credentials must be usable (a token that has not expired, or a refresh
        // token) and the account's own token expiry must lie in the future
        if (credentialsManager.hasValidCredentials(0L)) {
            val preferences: SharedPreferences = accountManager.accountPreferencesManager.sharedPreferences
            // The stored expiry is compared with currentTimeMillis, so it is read as epoch
            // milliseconds; a missing key gives null and counts as signed out.
            val tokenExpiresAt = preferences.getString("access_auth0_token_expires_at", null)?.toLong()
            if (tokenExpiresAt != null && tokenExpiresAt > System.currentTimeMillis()) {
                return true
            }
        }
        return false
    }

    override fun signIn(
        analyticsAction: String,
        isActivated: Boolean,
        topUpValueInPence: Boolean,
        isGuest: Boolean
    ): Completable {
        // Nothing runs until subscription; then the credentials fetch runs, any error is swapped
        // for RefreshErrorMapper's result, and the credentials go to the sign-in flow.
        return rxSingle { auth0CredentialsUseCase.getCredentials() }
            .onErrorResumeNext(RefreshErrorMapper.instance)
            .flatMapCompletable { SignInFlow.SignInFlowHelper.signIn(authenticationInteractor, it, isActivated, topUpValueInPence, isGuest, true, false, analyticsAction) }
    }

    override fun getToken(): Single<String> {
        // Same fetch and error mapping as signIn, but it emits only the access token.
        return rxSingle { auth0CredentialsUseCase.getCredentials() }
            .onErrorResumeNext(RefreshErrorMapper.instance)
            .map { it.accessToken }
    }

    internal companion object {
        /**
         * Reads accessToken through a property reference; the result is the same as
         * credentials.accessToken.
         */
        fun getAccessToken(credentials: Credentials): String = (Credentials::accessToken).get(credentials)
    }
}
