package app.login

import com.auth0.android.provider.WebAuthProvider

/**
 * Builds the Auth0 web sign-in request that the sign-in screens start; initialScreen names the
 * page the hosted login opens on.
 */
interface AuthRequestSource {
    fun createAuthRequest(defaultBrowserId: Int, initialScreen: String): WebAuthProvider.Builder
}
