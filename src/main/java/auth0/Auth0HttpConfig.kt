package auth0

import auth.model.Auth0Data
import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.OkHttpClient

/**
 * Pairs the Auth0 settings with the OkHttp client used to send its requests.
 */
@Instrumented
class Auth0HttpConfig(val auth0Data: Auth0Data, val okHttpClient: OkHttpClient)
