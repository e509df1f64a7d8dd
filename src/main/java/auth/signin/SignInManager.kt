package auth.signin

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface SignInManager {
    fun signOut()

    fun isSignedIn(): Boolean

    /**
     * Ends a change of the details the customer signs in with (e-mail): the session opened with the
     * old details is closed, so the next sign-in uses the new ones.
     */
    fun onProcessFinished() = signOut()

    fun getToken(): Single<*>

    /**
     * Defaults retry and force. The authenticator passes force = false.
     */
    fun signIn(
        reason: String = "sign in",
        retry: Boolean = true,
        silent: Boolean = false,
        force: Boolean = true
    ): Completable
}
