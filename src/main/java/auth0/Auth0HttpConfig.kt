package auth0

import auth.model.Auth0Data
import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Pairs the Auth0 settings with the OkHttp client used to send its requests.
 */
@Instrumented
class Auth0HttpConfig(val auth0Data: Auth0Data, val okHttpClient: OkHttpClient) {
    /** The GET of the Auth0 status page, which answers 204 while sign-in works. */
    fun healthCheckRequest(): Request = Request.Builder().url(auth0Data.statusUrl).build()
}
