/*
 * Implements CheckoutErrorReporter on top of a NewRelicWrapper, so the session id, started state,
 * handled exceptions and purchase events all come from or go to New Relic. Only recordException
 * goes to Firebase Crashlytics instead.
 */
package app.diagnostics

import app.core.tracking.CheckoutErrorReporter
import app.newrelic.NewRelicWrapper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renlelio.android.core.exceptions.RenleLioCheckoutError

class NewRelicDiagnosticHelper(private val newRelic: NewRelicWrapper) : CheckoutErrorReporter {

    override fun getSessionId(): String = newRelic.currentSessionId()

    override fun logCheckoutError(
        exception: RenleLioCheckoutError,
        errorAttr: HashMap<String, Any>
    ) {
        newRelic.recordHandledException(exception, errorAttr)
    }

    override fun logThrowable(throwable: Throwable) {
        // Throwables that are not Exceptions, such as Errors, are dropped; a null message becomes
        // an empty string.
        if (throwable is Exception) {
            val exceptionDetails = mapOf("errorCause" to (throwable.message ?: ""), "pageName" to "jl:beauty:chanel")
            newRelic.recordHandledException(throwable, exceptionDetails)
        }
    }

    override fun setUserProperty(orderNumber: String, orderTotal: String) {
        // A total that does not parse, e.g. "£10", is sent as 0.0 in the numeric field while the
        // raw string is still passed alongside.
        val orderTotalNumeric = orderTotal.toFloatOrNull() ?: 0.0f
        newRelic.recordPurchaseEvent(orderNumber, orderTotal, orderTotalNumeric)
    }

    override fun isReportingEnabled(): Boolean = newRelic.isStarted

    override fun recordException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
