/*
 * Handles a failed cached-member read after sign-in by hiding progress and moving to the next
 * screen anyway. The error itself is dropped.
 */
package com.renlelio.android.sign_in.auth0

import com.renlelio.android.sign_in.auth0.SignInViewModel.Effect
import io.reactivex.rxjava3.functions.Consumer

class SignInErrorHandler(private val viewModel: SignInViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        viewModel.hideProgress()
        viewModel.effects.tryEmit(Effect.NextScreen(viewModel.authData, viewModel.accountManager.loggedIn))
    }
}
