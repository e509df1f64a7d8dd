/*
 * Reports app screen views and commerce events to the AppsFlyer SDK singleton. Each track method
 * builds a map of string keys to values and hands it to sendEvent, which logs it under a fixed
 * event name with the stored context. The product list, search and brand-store pages all go
 * through trackPlpPage and differ only in pageType. start sets the customer id and consent from
 * the injected providers, then initialises and starts the SDK, sending SDK failures to the
 * checkout error reporter. stop withdraws consent, anonymizes the user and stops the SDK, and
 * start undoes each of those steps.
 */
package app.analytics3

import android.content.Context
import app.checkout.models.CheckoutCompletedModel
import app.checkout.models.ProductCheckoutCompletedModel
import app.checkout.parse.CheckoutJsonTransformer
import app.core.tracking.CheckoutErrorReporter
import app.deeplink2.OneLinkListener
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.renlelio.android.analytic.apps_flyer.AppsFlyerException
import com.renlelio.android.core.models.basket.BasketTrackerModel
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Single

class AppsFlyerAnalytics(
    private val context: Context,
    private val diagnosticHelper: CheckoutErrorReporter,
    private val checkoutAnalyticMapper: CheckoutJsonTransformer,
    private val hasConsentForDataUsage: () -> Any?,
    private val hasConsentForAdsPersonalization: () -> Any?,
    private val getTrackingIdentifier: () -> Any?,
    private val getUserIdentifier: () -> Any?,
) : AnalyticsTracker {

    override fun trackProductListPage(
        siteSection: String,
        secondaryChild: String,
        gridPage: String,
        categoryNonClickable: String
    ) = trackPlpPage("product list page grid", siteSection, secondaryChild, gridPage, categoryNonClickable)

    override fun fetchIdentifier(): Single<String> {
        // SingleCreate runs this block once for each subscriber, so every subscription registers a
        // new OneLinkListener with the SDK, handing it the emitter along with 5000L.
        val adIdSingle: SingleCreate<String> = SingleCreate { deepLinkEmitter ->
            AppsFlyerLib.getInstance().subscribeForDeepLink(OneLinkListener(deepLinkEmitter), 5000L)
        }
        // Fails with a timeout if AppsFlyer has not delivered a value within 5 seconds.
        return adIdSingle.timeout(5000, TimeUnit.MILLISECONDS)
    }

    override fun trackSearchResults(
        siteSection: String,
        secondaryChild: String,
        gridPage: String,
        categoryNonClickable: String
    ) = trackPlpPage("search results", siteSection, secondaryChild, gridPage, categoryNonClickable)

    override fun trackPdpView(pageType: String, crumbsDisplayNames: List<String>) {
        val eventData = buildMap {
            put("pageType", pageType)
            // With fewer than two crumbs only pageType is sent. Otherwise the first crumb becomes
            // siteSection, the second secondaryChild and the last gridPage: ["Women", "Dresses",
            // "Maxi"] gives Women, Dresses and Maxi, while a two-item list sends its second crumb
            // as both secondaryChild and gridPage.
            if (crumbsDisplayNames.size > 1) {
                crumbsDisplayNames.getOrNull(0)?.let { siteSection ->
                    put("siteSection", siteSection)
                }
                crumbsDisplayNames.getOrNull(1)?.let { secondaryChild ->
                    put("secondaryChild", secondaryChild)
                }
                crumbsDisplayNames.getOrNull(crumbsDisplayNames.size - 1)?.let { gridPage ->
                    put("gridPage", gridPage)
                }
            }
        }
        sendEvent("PDP Page View", eventData)
    }

    override fun trackAddToCart(basketTrackerModel: BasketTrackerModel) {
        val eventData = buildMap<String, Any> {
            put("af_price", basketTrackerModel.price)
            put("af_content", basketTrackerModel.id)
            put("af_content_id", basketTrackerModel.productId)
            // The currency is fixed to GBP rather than read from the basket model.
            put("af_currency", "GBP")
            put("af_quantity", basketTrackerModel.quantity)
        }
        sendEvent("af_add_to_cart", eventData)
    }

    override fun trackBasketPage(isBasketEmpty: Boolean) {
        // Only pageType depends on the flag; siteSection is the same for an empty basket and a
        // full one.
        val eventData = hashMapOf(
            "pageType" to (if (isBasketEmpty) "empty basket" else "shopping basket"),
            "siteSection" to "your basket",
        )
        sendEvent("BasketPage_View", eventData)
    }

    override fun trackHomepage() {
        val eventValue = buildMap {
            put("pageType", "Homepage")
            put("siteSection", "Homepage")
            put("eventDescription", "Homepage View")
        }
        sendEvent("Homepage_View", eventValue)
    }

    override fun trackPurchase(analyticJson: String) {
        // transform may return null; each field below then falls back to zero or an empty string,
        // and the purchase event is still logged.
        val json: CheckoutCompletedModel? = checkoutAnalyticMapper.transform(analyticJson, -1, emptyList())
        val eventValue = buildMap<String, Any> {
            val products: List<ProductCheckoutCompletedModel>? = json?.products
            val revenue: Double = json?.revenue?.toDouble() ?: 0.0
            put("af_revenue", revenue)
            // Multiplies quantity by unit price for each product, with a missing quantity or an
            // unparseable price counting as 0. Quantities 2 and 1 at prices "9.50" and "abc" give
            // 19.0.
            put("af_price", products?.sumOf { (it.quantity ?: 0.0) * (it.price?.toDoubleOrNull() ?: 0.0) } ?: 0.0)
            put("af_currency", json?.currency ?: "")
            // The value is a Double sum when a product list exists (3.0 in the example above) but
            // the Int 0 when the list is null.
            put("af_quantity", products?.sumOf { it.quantity ?: 0.0 } ?: 0)
            // The transaction id fills both the order id and the receipt id.
            put("af_order_id", json?.transactionId ?: "")
            put("af_receipt_id", json?.transactionId ?: "")
        }
        sendEvent("af_purchase", eventValue)
    }

    override fun trackBrandStore(
        siteSection: String,
        secondaryChild: String,
        gridPage: String,
        categoryNonClickable: String
    ) = trackPlpPage("brandstore", siteSection, secondaryChild, gridPage, categoryNonClickable)

    /**
     * Every event passes through here, logged through the AppsFlyer singleton with the
     * constructor's context; a null map is passed on unchanged.
     */
    private fun sendEvent(eventName: String, eventValue: Map<String, Any>?) {
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.logEvent(context, eventName, eventValue)
    }

    /**
     * The three list-style pages share this method. Each logs the same PLP Page View event with
     * its four arguments as given, and only pageType tells them apart.
     */
    private fun trackPlpPage(
        pageType: String,
        siteSection: String,
        secondaryChild: String,
        gridPage: String,
        categoryNonClickable: String
    ) {
        val eventData = buildMap {
            put("pageType", pageType)
            put("siteSection", siteSection)
            put("secondaryChild", secondaryChild)
            put("gridPage", gridPage)
            put("categoryNonClickable", categoryNonClickable)
        }
        sendEvent("PLP Page View", eventData)
    }

    override fun start() {

        val appsFlyer = AppsFlyerLib.getInstance()

        appsFlyer.setDebugLog(false)

        // Joins the two identifiers with a pipe, for example "t1|42". A provider that returns null
        // puts the text null in its slot.
        val customerUserId = "${getTrackingIdentifier()}|${getUserIdentifier()}"
        appsFlyer.setCustomerUserId(customerUserId)

        // Both consent providers must return a Boolean here. Otherwise the cast throws
        // ClassCastException before init, and the SDK is never initialised or started.
        val appsFlyerConsent = AppsFlyerConsent.forGDPRUser(
            hasConsentForDataUsage() as Boolean,
            hasConsentForAdsPersonalization() as Boolean
        )
        appsFlyer.setConsentData(appsFlyerConsent)

        //Retrieve conversion data
        val appsFlyerConversionListener = object : AppsFlyerConversionListener {
            // Successful conversion and app-open attribution data are ignored. Only the two
            // failure callbacks act, and each records an AppsFlyerException carrying the SDK's
            // message.
            override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
            }

            override fun onConversionDataFail(error: String?) {
                diagnosticHelper.recordException(
                    AppsFlyerException(
                        message = error
                    )
                )
            }

            override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
            }

            override fun onAttributionFailure(error: String?) {
                diagnosticHelper.recordException(
                    AppsFlyerException(
                        message = error
                    )
                )
            }
        }
        val appsFlyerKey = "YOUR_APPSFLYER_DEV_KEY"
        appsFlyer.init(appsFlyerKey, appsFlyerConversionListener, context)
        //do not anonymize user
        appsFlyer.anonymizeUser(false)
        //resume tracking if it was stopped
        if (appsFlyer.isStopped) {
            // stop() leaves the SDK stopped, and this call lifts that state so that a start
            // following stop() resumes tracking.
            appsFlyer.stop(false, context)
        }
        //Start AppsFlyer SDK
        appsFlyer.start(context, appsFlyerKey, object : AppsFlyerRequestListener {
            override fun onSuccess() {}

            // The recorded exception keeps both the SDK's error code and its message.
            override fun onError(i: Int, error: String) {
                diagnosticHelper.recordException(
                    AppsFlyerException(
                        code = i,
                        message = error
                    )
                )
            }
        })
    }

    /**
     * Reverses start by withdrawing both GDPR consents, anonymizing the user and stopping the SDK.
     * start restores each of these, so the two calls can alternate.
     */
    override fun stop() {
        val appsFlyer = AppsFlyerLib.getInstance()
        val appsFlyerConsent = AppsFlyerConsent.forGDPRUser(false, false)
        appsFlyer.setConsentData(appsFlyerConsent)
        appsFlyer.anonymizeUser(true)
        appsFlyer.stop(true, context)
    }
}
