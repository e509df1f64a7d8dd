/*
 * Bridges a web authentication callback into CheckoutSignInViewModel. A success passes the
 * credentials straight to onAuthorizationSuccess, while a failure first emits HideProgress and
 * HideNoInternet. A cancelled login then emits FinishActivity, and any other error is published as
 * an Error state carrying a retry runnable.
 */
package com.renlelio.android.checkout.presentation

import android.content.Context
import com.auth0.android.callback.Callback
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.result.Credentials
import com.renlelio.android.checkout.R
import com.renlelio.android.checkout.presentation.CheckoutSignInViewModel.SignInEvent
import com.renlelio.android.checkout.presentation.CheckoutSignInViewModel.SignInState
import app.login.AuthRequestFactory

class AuthCallback(
    val viewModel: CheckoutSignInViewModel,
    val context: Context,
) : Callback<Credentials, AuthenticationException> {
    override fun onSuccess(result: Credentials) {
        viewModel.onAuthorizationSuccess(result)
    }

    override fun onFailure(error: AuthenticationException) {
        viewModel.mutableEvents.tryEmit(SignInEvent.HideProgress)
        viewModel.mutableEvents.tryEmit(SignInEvent.HideNoInternet)
        if (error.isCanceled) {
            viewModel.mutableEvents.tryEmit(SignInEvent.FinishActivity)
        } else {
            // The retry casts webAuthStarter to AuthRequestFactory, which throws
            // ClassCastException if it is any other implementation, and starts a fresh request
            // with a new AuthCallback on the same view model and context.
            val runnable = Runnable {
                (viewModel.webAuthStarter as AuthRequestFactory)
                    .createAuthRequest(R.color.request, "checkout_native")
                    .start(context, AuthCallback(viewModel, context))
            }
            viewModel.mutableState.value = SignInState.Error(error, runnable)
        }
    }
}
