/*
 * Declares a callback pair that reports either a typed result or a typed Auth0 failure.
 */
package app.auth.callbacks

import com.auth0.android.Auth0Exception

interface AuthCallback<T, U : Auth0Exception> {
    fun onSuccess(result: T)
    fun onFailure(error: U)
}
