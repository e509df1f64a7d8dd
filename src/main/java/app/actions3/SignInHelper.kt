/*
 * Opens the next screen at once when an auth token exists. Otherwise it runs a sign-in first and
 * shows progress until the call ends.
 */
package app.actions3

import app.account2.AccountState
import app.util2.completableIoToMain
import auth.signin.SignInManager
import com.renlelio.android.account_mvvm.presentation.TaggedErrorCallback
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy

class SignInHelper(val accountManager: AccountState, val authTokenManager: SignInManager) {

    fun signIn(nextScreenAction: () -> Unit, showProgress: () -> Unit, hideProgress: () -> Unit, compositeDisposable: CompositeDisposable) {
        if (accountManager.hasAuthToken()) {
            nextScreenAction()
        } else {
            showProgress()
            // nextScreenAction goes to both the error callback and the completion callback.
            // doFinally hides the progress on success, error or disposal.
            val d = authTokenManager.signIn("auto sign in")
                    .completableIoToMain()
                    .doFinally { hideProgress() }
                    .subscribeBy(TaggedErrorCallback(nextScreenAction, 5), CallbackFunction(0, nextScreenAction))

            // Adding the subscription here lets the owner cancel the pending sign-in.
            compositeDisposable.add(d)
        }
    }
}
