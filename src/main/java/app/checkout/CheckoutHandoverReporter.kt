/*
 * Sends checkout handover outcomes to a CheckoutErrorReporter and a marketing purchase tracker.
 * trackHandover records a purchase at most once per instance. reportHandoverError and
 * reportHttpError turn failures into RenleLioCheckoutError reports with attribute maps. The
 * handoverTracked flag is the only mutable state, so another order can be recorded only through a
 * new instance.
 */
package app.checkout

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import analytics.tracker.CoreTracker
import app.analytics.appsflyer.MarketingConsentTracker
import app.core.tracking.CheckoutErrorReporter
import com.renlelio.android.core.exceptions.RenleLioCheckoutError
import net.dorraro.HttpStatusMessages

class CheckoutHandoverReporter(
    private val diagnosticHelper: CheckoutErrorReporter,
    private val appsFlyerTracker: MarketingConsentTracker,
    private val httpsMessageProvider: HttpStatusMessages,
    private val coreTracker: CoreTracker
) {

    /**
     * Becomes true once order number, total and currency are all non-null, even if some are empty.
     * Every later call then returns early, which also skips purchaseId tracking.
     */
    private var handoverTracked: Boolean = false

    val analytics: CoreTracker
        get() = coreTracker

    fun trackHandover(orderNumber: String?, orderTotal: String?, currency: String?, purchaseId: String?) {
        if (handoverTracked) {
            return
        }

        if (orderNumber != null && orderTotal != null && currency != null) {
            // Latches before the emptiness check, so a call with an empty total "" still uses up
            // the one-time slot without recording a property.
            handoverTracked = true
            if (!orderTotal.isEmpty() && !orderNumber.isEmpty() && !currency.isEmpty()) {
                diagnosticHelper.setUserProperty(orderNumber, orderTotal)
            }
        }

        // Runs even when the order fields are null, so purchase tracking can fire on several calls
        // until an order with all three fields arrives.
        if (purchaseId != null && !purchaseId.isBlank()) {
            appsFlyerTracker.tracker.trackPurchase(purchaseId)
        }
    }

    fun reportHandoverError(exceptionMessage: String) {
        diagnosticHelper.logCheckoutError(
            RenleLioCheckoutError("BFF checkout handover error: $exceptionMessage"),
            HashMap<String, Any>()
        )
    }

    fun reportHttpError(request: WebResourceRequest, errorResponse: WebResourceResponse) {
        // Skips building the attribute map and message entirely when reporting is off.
        if (!diagnosticHelper.isReportingEnabled()) {
            return
        }

        val exceptionDetails = HashMap<String, Any>().also {
            it["statusCode"] = errorResponse.statusCode
            it["url"] = request.url.toString()
            it["httpHeaders"] = errorResponse.responseHeaders.toString()
            it["httpRequestHeaders"] = request.requestHeaders.toString()
            it["currentSessionId"] = diagnosticHelper.getSessionId()
        }
        val description = httpsMessageProvider.describeStatus(errorResponse.statusCode)
        val checkoutError = RenleLioCheckoutError("HTTP error: $description")
        diagnosticHelper.logCheckoutError(checkoutError, exceptionDetails)
    }
}
