package app.core.tracking

import com.renlelio.android.core.exceptions.RenleLioCheckoutError

/**
 * Reports checkout failures and other throwables. additionalParams accepts keys and values of any
 * type.
 */
interface CheckoutErrorReporter {
    fun logCheckoutError(error: RenleLioCheckoutError, additionalParams: HashMap<String, Any>)
    fun logThrowable(throwable: Throwable)
    fun getSessionId(): String
    fun setUserProperty(key: String, value: String)
    fun isReportingEnabled(): Boolean
    fun recordException(throwable: Throwable)

    /** A throwable that is no checkout failure, under the name the save-for-later presenter uses. */
    fun logNonFatal(throwable: Throwable) = logThrowable(throwable)
}
