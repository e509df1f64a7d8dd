/*
 * Sorts throwables given to this consumer. Undeliverable wrappers are recorded by their cause, I/O
 * and interruption errors are dropped, three runtime exception types go to the current thread's
 * uncaught handler, and anything else is recorded.
 */
package app.di3

import io.reactivex.rxjava3.functions.Consumer
import com.renlelio.android.JLApplication
import io.reactivex.rxjava3.exceptions.UndeliverableException
import java.io.IOException

class RxErrorHandler<T> constructor(val application: JLApplication): Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        if(throwable is UndeliverableException) {
            throwable.cause?.let {
                application.diagnosticHelper.recordException(it)
            } ?:run {
                application.diagnosticHelper.recordException(throwable)
            }
        } else if (throwable is IOException || throwable is InterruptedException) {
            // I/O and interruption errors are ignored
            return
        } else if((throwable is NullPointerException ||
                    throwable is IllegalArgumentException ||
                    throwable is IllegalStateException)
        ) {
            try {
                val uncaughtExceptionHandler = Thread.currentThread().uncaughtExceptionHandler
                // With no handler set, the ?. call does nothing and the error is not recorded; it
                // is recorded only if the handler throws an Exception.
                uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), throwable)
            } catch (t: Exception) {
                application.diagnosticHelper.recordException(throwable)
            }
        } else {
            application.diagnosticHelper.recordException(throwable)
        }
    }
}
