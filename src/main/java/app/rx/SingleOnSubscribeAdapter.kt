package app.rx

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.util.concurrent.Callable

/**
 * Runs the callable for each subscriber and emits its result; what it throws (such as
 * EmptyResultSetException when no row matches) goes to the subscriber as an error.
 */
class SingleOnSubscribeAdapter<T : Any>(private val callable: Callable<T>) : SingleOnSubscribe<T> {
    override fun subscribe(emitter: SingleEmitter<T>) {
        try {
            emitter.onSuccess(callable.call())
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}
