/*
 * Connects a Callback to a cancellable coroutine: a response resumes it with the Response value,
 * and a failure resumes it with the throwable.
 */
package retrofit2

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class o_2<T : Any>(
    val d: CancellableContinuation<Response<T>>,
) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        d.resume(response)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        d.resumeWithException(t)
    }
}
