/*
 * Turns Auth0 Credentials into a sign-in Single for an RxJava flatMap-style step. It hands the
 * credentials to the session manager's authentication interactor, along with the refresh, passcode
 * and user flags fixed when the converter is built.
 */
package com.renlelio.android.sign_in.auth0

import com.auth0.android.result.Credentials
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class CredentialsConverter<T, R>(
    private val mapper: Auth0SessionManager,
    val allowRefresh: Boolean,
    val forceRefresh: Boolean,
    val hasPasscode: Boolean,
    val userId: String,
) : Function<Credentials, SingleSource<T>> {
    /**
     * regenerateCredentials is always false here, and the other flags pass straight through from
     * the constructor.
     */
    override fun apply(credentials: Credentials): SingleSource<T> {
        // renewCredentials is left at its default value
        return mapper.authenticationInteractor.signIn(
            credentials = credentials,
            regenerateCredentials = false,
            allowRefresh = allowRefresh,
            forceRefresh = forceRefresh,
            hasPasscode = hasPasscode,
            userId = userId,
        )
    }
}
