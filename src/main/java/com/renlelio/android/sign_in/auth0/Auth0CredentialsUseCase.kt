/*
 * Turns the callback-based getIdToken request into a suspend function that returns the current
 * Auth0 credentials or throws the request's error.
 */
package com.renlelio.android.sign_in.auth0

import auth.AuthRequestClient
import auth.ContinuationCallback
import com.auth0.android.result.Credentials
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class Auth0CredentialsUseCase(
    private val credentialsManager: AuthRequestClient,
) {

    suspend fun getCredentials(): Credentials = coroutineScope {
        // The continuation is resumed only through ContinuationCallback, and cancelling the
        // calling coroutine cancels the wait; the request passes no extra parameters or headers.
        suspendCancellableCoroutine { continuation ->
            credentialsManager.getIdToken(
                parameters = emptyMap(),
                headers = emptyMap(),
                callback = ContinuationCallback(continuation),
            )
        }
    }
}
