/*
 * Suspends a coroutine until a CompletableFuture finishes, then returns its value or throws the
 * underlying cause.
 */
package app.future

import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine

object FutureAwait {

    @JvmStatic
    suspend fun <T : Any> await(future: CompletableFuture<out T>): T {
        val cf = future.toCompletableFuture()
        // A finished future is read without suspending, and an ExecutionException is unwrapped to
        // its cause.
        if (cf.isDone) {
            try {
                @Suppress("UNCHECKED_CAST")
                return cf.get() as T
            } catch (e: ExecutionException) {
                throw e.cause ?: e
            }
        }
        return suspendCancellableCoroutine { cont ->
            val consumer = FutureCompletionHandler<T>()
            // The continuation is set before handle is registered, because handle can run at once
            // if the future completes meanwhile.
            consumer.cont = cont
            future.handle(consumer)
            cont.invokeOnCancellation(CancelFutureHandler(cf, consumer))
        }
    }

}
