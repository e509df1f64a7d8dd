package auth.signin

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single as l_2

interface SignInManager {
    fun signOut()

    fun isSignedIn(): Boolean

    fun getToken(): l_2<*>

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
