/*
 * Maps errors from an RxJava chain into a failed Single, for use as an error-resume function. An
 * Auth0 CredentialsManagerException is rewrapped as a CannotRefreshTokenException, and any other
 * throwable is re-emitted unchanged.
 */
package com.renlelio.android.sign_in.auth0

import com.auth0.android.authentication.storage.CredentialsManagerException
import com.renlelio.android.core.exceptions.CannotRefreshTokenException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class RefreshErrorMapper<T : Any, R> : Function<Throwable, SingleSource<T>> {
    override fun apply(throwable: Throwable): SingleSource<T> {
        // The original exception is kept as the cause, and its message is copied, so callers see
        // one refresh failure type without losing detail.
        val mappedErrorToHandle =
            if (throwable is CredentialsManagerException) CannotRefreshTokenException(
                throwable.message,
                throwable,
            ) else throwable
        return Single.error(mappedErrorToHandle)
    }

    companion object {
        /**
         * The mapper holds no state, so one shared instance can serve every chain.
         */
        val instance: RefreshErrorMapper<Nothing, Any?> = RefreshErrorMapper()
    }
}
