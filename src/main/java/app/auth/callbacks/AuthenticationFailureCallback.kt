/*
 * Declares a single-method callback that receives a possibly null authentication failure.
 */
package app.auth.callbacks

import com.auth0.android.authentication.AuthenticationException

fun interface AuthenticationFailureCallback<T> {
    fun onFailure(error: AuthenticationException?)
}
