package auth

import android.content.Context
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.renlelio.android.core.models.Environment

/**
 * The Auth0 credentials store: the SDK's CredentialsManager for the tenant the environment names.
 * The SDK (2.10.2) sends no extra headers, so getIdToken passes the parameters only.
 */
class AuthRequestClient(context: Context, environment: Environment) {
    val auth0 = Auth0(environment.auth0ClientId, environment.auth0Domain)
    val credentialsManager = CredentialsManager(AuthenticationAPIClient(auth0), SharedPreferencesStorage(context))

    fun getIdToken(
        parameters: Map<String, String>,
        headers: Map<String, String>,
        callback: Callback<Credentials, CredentialsManagerException>,
    ) = credentialsManager.getCredentials(null, 0, parameters, callback)

    fun saveCredentials(credentials: Credentials) = credentialsManager.saveCredentials(credentials)

    fun clearCredentials() = credentialsManager.clearCredentials()
}
