/*
 * Logs a failed app config load at debug level as an RxJava error consumer.
 */
package app.startup

import logging.AppLogger
import io.reactivex.rxjava3.functions.Consumer

object AppConfigErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        AppLogger.d(error, "Failed to load app config")
    }
}
