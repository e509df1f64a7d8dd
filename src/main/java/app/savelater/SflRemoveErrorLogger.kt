/*
 * Logs an RxJava error's message for removals made with properties, under the SFL_DELETE tag,
 * which it shares with SflDeleteErrorLogger.
 */
package app.savelater

import logging.AppLogger
import io.reactivex.rxjava3.functions.Consumer

class SflRemoveErrorLogger<T : Any> : Consumer<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable
        AppLogger.logTree.apply {
            tag("SFL_DELETE")
            e("${throwable.message}")
        }
    }

    companion object {
        @JvmField
        val instance = SflRemoveErrorLogger<Any>()
    }
}
