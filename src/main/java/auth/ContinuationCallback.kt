/*
 * Bridges the credentials store's callback to a suspended coroutine: the caller suspends, hands
 * this object to the store, and the store's answer resumes it.
 */
package auth

import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** Resumes the waiting coroutine with the stored credentials or the store's error. */
class ContinuationCallback(
    private val continuation: CancellableContinuation<Credentials>,
) : Callback<Credentials, CredentialsManagerException> {
    /**
     * Resumes normally, so the suspended call returns these credentials.
     */
    override fun onSuccess(result: Credentials) = continuation.resume(result)

    /**
     * The store's error is thrown at the waiting coroutine's suspension point.
     */
    override fun onFailure(error: CredentialsManagerException) = continuation.resumeWithException(error)
}
