/*
 * On coroutine cancellation, cancels the future and clears the handler's continuation, so later
 * completions resume nothing.
 */
package app.future

import java.util.concurrent.CompletableFuture

class CancelFutureHandler(
    val future: CompletableFuture<*>,
    val handler: FutureCompletionHandler<*>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        future.cancel(false)
        handler.cont = null
    }
}
