/*
 * Reports augmented-reality screen actions to CoreTracker. Each method fills a fresh HashMap, tags
 * it with "arType=" plus the AR type under pageInfo.pageDetail, and sends it in one logEvent or
 * logEventWithParams call. Product entries use the semicolon-separated ";id;;;;extras" layout.
 * Only add-to-basket runs the product through the mapper and formatter, and only it also logs
 * named events to AnalyticsLogger.
 */
package teldezo

import analytics.tracker.AnalyticsLogger
import analytics.tracker.CoreTracker
import app.analytics.helpers.BasketAnalyticsFormatter
import com.renlelio.android.ar.ARType
import com.renlelio.android.product_common.models.NewProductDetails
import app.analytics.mappers.ProductAnalyticsModelMapper
import java.util.Locale

class ArAnalyticsTracker(
    private val coreTracker: CoreTracker,
    private val productTrackerHelper: BasketAnalyticsFormatter,
    private val productAnalyticsModelMapper: ProductAnalyticsModelMapper,
    private val meldelioAnalytics: AnalyticsLogger,
) {

    /** The tracker the AR events go to, for screens that log their own. */
    val analytics: CoreTracker
        get() = coreTracker

    /**
     * Maps the product to a basket model with an empty list. It then formats the model's products
     * and its services separately and joins them, products first, into one products string.
     */
    fun trackAddToBasket(product: NewProductDetails, arType: ARType) {
        val data = HashMap<String, String>()
        
        val basketModel =
            productAnalyticsModelMapper.mapToBasketModel(product, emptyList())
        val productsString =
            productTrackerHelper.buildBasketAnalytics(basketModel, false, false)
        val servicesString = productTrackerHelper.buildServicesAnalytics(basketModel.services, false)
        val productAnalytics = productsString + servicesString

        data["basket.addToBasket"] = "1"
        // Both event codes travel in one comma-separated value.
        data["&&events"] = "event50,event51"
        // This lowercases with Locale.ROOT, like the category values below.
        data["&&products"] = productAnalytics.lowercase(Locale.ROOT)
        data["pageInfo.pageDetail"] = "arType=${arType.string}"
        coreTracker.logEvent("add to basket - ar", data)

        // Runs after the CoreTracker call and logs two named events to the second logger.
        meldelioAnalytics.logEvents("arLipstickAddToBasket", "customTotalAddToBasket")
    }

    fun trackAddToWishlist(productId: String, arType: ARType) {
        val data = HashMap<String, String>()

        data["global.interaction"] = "1"
        data["wishlist.add"] = "1"
        data["global.interactionname"] = "ar - add to wishlist"
        // For example, an id of "123" and an AR type string of "face" give ";123;;;;eVar86=face".
        data["&&products"] = ";$productId;;;;eVar86=${arType.string}"
        data["pageInfo.pageDetail"] = "arType=${arType.string}"
        coreTracker.logEvent("add to Wish List", data)
    }

    fun trackRemoveFromWishlist(productId: String, arType: ARType) {
        val data = HashMap<String, String>()

        data["global.interaction"] = "1"
        data["wishlist.remove"] = "1"
        data["global.interactionname"] = "ar - remove from wishlist"
        data["&&products"] = ";$productId;;;;eVar86=${arType.string}"
        data["pageInfo.pageDetail"] = "arType=${arType.string}"
        coreTracker.logEvent("remove from wishlist", data)
    }

    fun trackPhotoTaken(productId: String, arType: ARType) {
        val data = HashMap<String, String>()

        data["global.interaction"] = "1"
        data["ar.phototaken"] = "1"
        data["global.interactionname"] = "ar - photo taken"
        // Unlike the wishlist methods, this product string has no eVar86 field, so the AR type is
        // recorded only in pageDetail.
        data["&&products"] = ";$productId;;;;"
        data["pageInfo.pageDetail"] = "arType=${arType.string}"
        coreTracker.logEvent("global interaction - ar - photo taken", data)
    }

    fun trackProductView(productId: String, productCategory: String, arType: ARType) {
        val data = HashMap<String, String>()
        data["pageInfo.pageDetail"] = "arType=${arType.string}"
        // The event name embeds the product id, followed by the lowercased category, the fixed
        // value "ar" and the map.
        coreTracker.logEventWithParams(
            "jl:ar:$productId",
            productCategory.lowercase(Locale.ROOT),
            "ar",
            data
        )
    }

    fun trackOnboardingScreen(productCategory: String, arType: ARType) {
        val data = HashMap<String, String>()
        data["pageInfo.pageDetail"] = "arType=${arType.string}"
        data["pageInfo.pageName"] = "jl:ar onboarding screen"
        // The same lowercased category is also passed as the second argument below.
        data["pageInfo.siteSection"] = productCategory.lowercase(Locale.ROOT)
        coreTracker.logEventWithParams(
            " jl:ar onboarding screen",
            productCategory.lowercase(Locale.ROOT),
            "page overlay",
            data
        )
    }
}
