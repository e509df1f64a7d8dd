/*
 * Logs an RxJava error's message under the SFL_ADD tag, and is shared through a single instance.
 */
package app.savelater

import logging.AppLogger
import io.reactivex.rxjava3.functions.Consumer

class SflAddErrorLogger<T : Any> : Consumer<T> {
    override fun accept(t: T) {
        // t must be a Throwable, as this cast assumes.
        val throwable = t as Throwable
        AppLogger.logTree.apply {
            tag("SFL_ADD")
            e("${throwable.message}")
        }
    }

    companion object {
        @JvmField
        val instance = SflAddErrorLogger<Any>()
    }
}
