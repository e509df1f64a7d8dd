/*
 * Builds product analytics payloads and sends them to two loggers. The add-to-basket path builds
 * nested maps for the event, the product and each service. It then changes every basket service's
 * productId to its sku in place and sends the whole payload through the AnalyticsLogger. The
 * not-found exit paths take the run of digits after a marker string and log a product page exit
 * through CoreTracker.
 */
package app.analytics6

import app.analytics.appsflyer.MarketingConsentTracker
import app.analytics.helpers.AnalyticsUtils
import app.analytics.helpers.BasketAnalyticsFormatter
import com.renlelio.android.core.models.product.ServiceModel
import analytics.tracker.AnalyticsLogger
import analytics.tracker.CoreTracker

/** Tracks product-related analytics:
 * - add to basket
 * - product page exit (not found variant)
 */
class ProductAnalyticsTracker(
    private val coreTracker: CoreTracker,
    @Suppress("UNUSED_PARAMETER")
    analyticsUtils: AnalyticsUtils,
    private val appsFlyerTracker: MarketingConsentTracker,
    private val meldelioAnalytics: AnalyticsLogger,
    private val productTrackerHelper: BasketAnalyticsFormatter
) {

    /**
     * Logs an "Add to Cart" action with the product, its services and the active basket.
     */
    fun trackAddToBasket(
        pageType: String,
        productId: String,
        sku: String?,
        itemPrice: String,
        services: List<ServiceModel>,
        basketItems: ArrayList<HashMap<String, Any>>
    ) {
        // Declared as HashMap<String, Any> so that "product" and "active_basket" can be added
        // later.
        val eventData = hashMapOf<String, Any>(
            "action" to "addtobasketsuccess",
            "pageType" to pageType,
            "type" to "standard"
        )

        // qty here is the Int 1, while each service below sends qty as the String "1"; a null sku
        // is sent as "".
        val productData = hashMapOf<String, Any>(
            "itemPrice" to itemPrice,
            "productId" to productId,
            "qty" to 1,
            "sku" to (sku ?: "")
        )

        val servicesData = services.map {
            val serviceMap = hashMapOf<String, Any>()
            // A service with no optionalService gets neither itemPrice nor sku, only productId and
            // qty.
            it.optionalService?.let { optionalService ->
                serviceMap["itemPrice"] = optionalService.price
                serviceMap["sku"] = optionalService.id
            }

            // The first non-empty value wins; for example, an empty productId with bundleProductId
            // "B7" gives "B7", and both empty give the tracked productId.
            serviceMap["productId"] = when {
                it.productId.isNotEmpty() -> it.productId
                it.bundleProductId.isNotEmpty() -> it.bundleProductId
                else -> productId
            }

            serviceMap["qty"] = 1.toString()
            serviceMap
        }
        productData["services"] = servicesData

        eventData["product"] = productData

        // Services in the active basket report their sku as the product id
        basketItems.asSequence()
            .mapNotNull { it["services"] }
            .forEach { services ->
                (services as? ArrayList<*>)?.let { serviceList ->
                    @Suppress("UNCHECKED_CAST")
                    (serviceList as? ArrayList<HashMap<String, String>>)?.let { list ->
                        list.map { serviceMap ->
                            serviceMap["productId"] = serviceMap["sku"].toString()
                        }
                    }
                }
            }

        // The caller's own list is sent after the loop above has changed it, so its service maps
        // now carry productId equal to sku; a service with no sku gets the text "null".
        eventData["active_basket"] = basketItems
        meldelioAnalytics.logAction("Add to Cart", eventData)
    }

    // The product id is the run of digits that follows entity in the given text
    fun trackNotFoundExit(entity: String, toString: String) {
        // If entity is absent, nothing is logged.
        // For example, entity "/p" and text "/p12345/x" give start 2, id 12345, and
        // products ";c12345;;;;".
        val index = toString.indexOf(entity)
        // The start < length check also stops the scan when entity ends the text.
        val start = index + entity.length
        if (index >= 0 && start < toString.length) {
            val valin = StringBuilder()
            for (i in start until toString.length) {
                val character = toString[i]
                // A non-digit right after entity leaves valin empty.
                if (!character.isDigit()) break
                valin.append(character)
            }
            if (valin.isNotEmpty()) {
                val contextData = hashMapOf("product.exit" to "1")
                contextData["&&products"] = ";c$valin;;;;"
                coreTracker.logEventWithParams(
                    "product page exit",
                    "product",
                    "not found",
                    contextData
                )
            }
        }
    }

    /**
     * Uses the same digit scan as trackNotFoundExit, but passes the id without the "c" prefix; for
     * example, "/p" and "/p987?x" log ";987;;;;".
     */
    fun trackNotFoundExitFromUrl(entity: String, url: String) {
        val index = url.indexOf(entity)
        val start = index + entity.length
        if (index >= 0 && start < url.length) {
            val valin = StringBuilder()
            for (i in start until url.length) {
                val character = url[i]
                if (!character.isDigit()) break
                valin.append(character)
            }
            if (valin.isNotEmpty()) {
                trackProductNotFoundExit(valin.toString())
            }
        }
    }

    /**
     * The id is not checked, so an empty id gives the products string ";;;;;".
     */
    fun trackProductNotFoundExit(id: String) {
        val contextData = HashMap<String, Any>()
        contextData["product.exit"] = "1"
        contextData["&&products"] = ";$id;;;;"
        coreTracker.logEventWithParams("product page exit", "product", "not found", contextData)
    }
}
