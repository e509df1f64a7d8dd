/*
 * Handles the result of an Auth0 sign-in by working through the fragment's view model. On success
 * it signs in with the returned credentials, then fetches the account's scheduled deletion time
 * and passes it to the view model. On failure it either only hides progress, when the user
 * cancelled, or reports the error. Each subscription is added to the view model's disposables.
 */
package com.renlelio.android.sign_in.auth0

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.renlelio.android.account.network.response.DeleteAccountScheduledTimeResponse

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import app.signin.SignInFlow

import app.network.response.ResponseTransformer

import app.util2.singleIoToMain

class Auth0AuthCallback(private val fragment: SignInAuth0Fragment) : Callback<Credentials, AuthenticationException> {

    override fun onSuccess(result: Credentials) {
        val viewModel = fragment.viewModel
        val signIn = SignInFlow.SignInFlowHelper.signIn(viewModel.authenticationInteractor, result, true, false)
        val accountNetwork = viewModel.personalDetailsRetrofitService
        // Falls back to an empty scheduled deletion time when the request fails
        val scheduledDeletionTime = accountNetwork.api.getCustomerDeleteTask()
            .lift(ResponseTransformer(DeleteAccountScheduledTimeResponse(accountNetwork.gson)))
            .map(ScheduledTimeMapper)
            .onErrorReturnItem("")
        // andThen starts the deletion-time request only after sign-in completes. Because that
        // request's errors are turned into an empty string, failures reaching onError come from
        // the sign-in step.
        viewModel.disposables += signIn.andThen(scheduledDeletionTime)
            .singleIoToMain()
            .subscribeBy(
                onError = { viewModel.onSignInError(it) },
                onSuccess = { viewModel.onSignedIn(it) }
            )
    }

    override fun onFailure(error: AuthenticationException) {
        val viewModel = fragment.viewModel
        // A cancelled login is not reported as an error; only the progress indicator is hidden.
        if (error.isCanceled) {
            viewModel.disposables += Single.fromCallable { viewModel.hideProgress() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .subscribe()
        } else {
            viewModel.disposables += Single.fromCallable(Auth0ErrorCallable(viewModel, error))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .subscribe()
        }
    }
}
