/*
 * Supplies OkHttp with a retried request carrying fresh authentication headers after an
 * authentication challenge. authenticate picks a header mode from the headers the failed request
 * already carried. buildAuthHeaders signs in through the lazily obtained SignInManager, blocking
 * the OkHttp thread up to four seconds per step. It then pairs the account token from AccountState
 * with the sign-in token. A null from either method tells OkHttp to give up.
 */
package auth.signin

import app.account2.AccountState
import dagger.Lazy
import android.annotation.SuppressLint
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import app.util2.blockingGetWithTimeout

@Instrumented
class TokenAuthenticator(
    val authTokenManager: Lazy<SignInManager>,
    val accountManager: AccountState
) : Authenticator {

    @SuppressLint("CheckResult")
    fun buildAuthHeaders(authorizationType: String?, refreshSignInToken: Boolean): List<Pair<String, String>>? {
        return buildList<Pair<String, String>> {
            if (AUTHORIZATION_TYPE_ACCOUNT != authorizationType) {
                if (accountManager.hasAuthToken()) {
                    if (!authTokenManager.get().isSignedIn() || refreshSignInToken) {
                        val signIn = authTokenManager.get().signIn(force = false)
                        try {
                            // On timeout blockingAwait returns false rather than throwing, so a
                            // slow sign-in still falls through to the token read.
                            signIn.blockingAwait(4L, TimeUnit.SECONDS)
                        } catch (e: Exception) {
                            return null
                        }
                    }
                    val token = authTokenManager.get().getToken().blockingGetWithTimeout(4L) as String?
                        ?: return null
                    if (AUTHORIZATION_TYPE_DEVICE != authorizationType) {
                        val accountToken = accountManager.authToken ?: ""
                        add(AUTHORIZATION to "Bearer $accountToken")
                        if (AUTHORIZATION_TYPE_BOTH == authorizationType) {
                            add(X_MOBILE_APPS_AUTH to "Bearer $token")
                        }
                    } else {
                        add(AUTHORIZATION to "Bearer $token")
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun authenticate(route: Route?, response: Response): Request? {
        // Give up once the request has already been retried
        val responseCount = generateSequence(response) { it.priorResponse }.count()
        // A first challenge has no priorResponse, so the count is 1 and a retry is built; a
        // challenge to that retry counts 2 and stops.
        if (responseCount >= 2) {
            return null
        }
        val request = response.request
        val hasAuthorization = !request.headers[AUTHORIZATION].isNullOrEmpty()
        val hasMobileAppsAuth = !request.headers[X_MOBILE_APPS_AUTH].isNullOrEmpty()
        // X-Mobile-Apps-Auth present gives mode "2", only Authorization gives null, and neither
        // gives "1", which yields no headers and resends the request as it was.
        val authHeaders = buildAuthHeaders(
            if (hasMobileAppsAuth) AUTHORIZATION_TYPE_BOTH else if (hasAuthorization) null else AUTHORIZATION_TYPE_ACCOUNT,
            true
        )
        if (authHeaders == null) {
            return null
        }
        val builder = response.request.newBuilder()
        for (pair in authHeaders) {
            builder.header(pair.first, pair.second)
        }
        return OkHttp3Instrumentation.build(builder)
    }

    companion object {
        private const val AUTHORIZATION = "Authorization"
        private const val AUTHORIZATION_TYPE_ACCOUNT = "1"
        private const val AUTHORIZATION_TYPE_BOTH = "2"
        private const val AUTHORIZATION_TYPE_DEVICE = "3"
        private const val X_MOBILE_APPS_AUTH = "X-Mobile-Apps-Auth"
    }
}
