package producttracking

import analytics.tracker.AnalyticsLogger
import com.renlelio.android.core.models.ProductCategorySections

/**
 * Product-view tracking shared by the product page: the finding method a source type stands for,
 * and the standard product view event.
 */
class ProductTracker(private val meldelioAnalytics: AnalyticsLogger) {

    /** Source 9 is a barcode search and 24 a citrus ad; other sources name no finding method. */
    fun findingMethod(sourceType: Int): String? = when (sourceType) {
        9 -> "barcode search"
        24 -> "citrus ad"
        else -> null
    }

    fun trackStandardProductView(
        sku: String,
        productId: String,
        price: String,
        productCategorySections: ProductCategorySections,
        seoUrl: String,
    ) {
        meldelioAnalytics.logAction(
            "Product View",
            mapOf(
                "sku" to sku,
                "productId" to productId,
                "itemPrice" to price,
                "siteSection" to productCategorySections.siteSection,
                "secondaryChild" to productCategorySections.secondaryChild,
                "productCategory" to productCategorySections.productCategory,
                "url" to seoUrl,
            )
        )
    }
}
