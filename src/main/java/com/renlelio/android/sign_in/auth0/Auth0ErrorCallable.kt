/*
 * Groups the steps run on an Auth0 failure: it clears the no-internet effect, hides progress, then
 * emits an Error effect carrying the exception and registerForABTestsAndPersonalisation.
 */
package com.renlelio.android.sign_in.auth0

import java.util.concurrent.Callable

class Auth0ErrorCallable(
    private val owner: SignInViewModel,
    private val exception: Exception
) : Callable<Unit> {
    override fun call() {
        owner.run {
            effects.tryEmit(SignInViewModel.Effect.HideNoInternet)
            hideProgress()
            effects.tryEmit(
                SignInViewModel.Effect.Error(
                    exception,
                    this::registerForABTestsAndPersonalisation
                )
            )
        }
    }
}
