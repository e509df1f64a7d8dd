/*
 * Bridges a future's completion callback to a continuation: a result resumes it, and a failure
 * resumes it with the exception, unwrapping any CompletionException.
 */
package app.future

import java.util.concurrent.CompletionException
import java.util.function.BiFunction
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FutureCompletionHandler<T : Any?> : BiFunction<Any?, Throwable?, Unit> {
    /**
     * Volatile because it is cleared on cancellation and read on whichever thread completes the
     * future; null makes apply do nothing.
     */
    @Volatile @JvmField var cont: Continuation<T>? = null

    override fun apply(result: Any?, exception: Throwable?) {
        cont?.run {
            if (exception == null) {
                resume(result as T)
            } else {
                resumeWithException((exception as? CompletionException)?.cause ?: exception)
            }
        }
    }
}
