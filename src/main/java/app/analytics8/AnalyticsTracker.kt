/*
 * Declares the analytics contract used by the app: each method reports one kind of user action or
 * screen, such as searches, logins, wishlist adds, errors or ratings, as plain strings and
 * numbers. Two methods carry far richer payloads, product views and basket additions, which bundle
 * domain models with display values. The interface holds no state of its own; clearSession is its
 * only member that reports nothing.
 */
package app.analytics8

import com.renlelio.android.core.analytics.AnalyticsData
import com.renlelio.android.core.models.basket.BasketCache
import com.renlelio.android.core.models.product.ServiceModel
import com.renlelio.android.pdp.domain.model.base.ProductDetail
import com.renlelio.android.pdp.presentation.model.type.ArRedirectType

interface AnalyticsTracker {
    fun trackScreen(screen: String)
    fun trackArRedirect(productId: String, arRedirectType: ArRedirectType)
    fun trackEvent(event: String, label: String)
    fun trackSearch(screen: String)
    fun trackCategory(category: String)
    fun trackBrand(brand: String)
    fun trackLogin(method: String)
    fun trackLogout(method: String)
    /**
     * Six of these parameters are nullable (analyticsData, listName, searchTerm, brand, variant,
     * promotion), so an implementation has to handle each being absent.
     */
    fun trackProductView(
        productId: String,
        product: ProductDetail,
        position: Int,
        origin: String,
        category: String,
        analyticsData: AnalyticsData?,
        listName: String?,
        isRecommended: Boolean,
        searchTerm: String?,
        brand: String?,
        variant: String?,
        isInStock: Boolean,
        promotion: String?,
    )
    /**
     * itemPrice arrives as a String, not a number, and services may be empty; skuId and
     * sponsoredProductAdvertId may be null, for example for a non-sponsored product.
     */
    fun trackBasketAdd(
        productId: String,
        productDetail: ProductDetail,
        basketCache: BasketCache,
        isBundle: Boolean,
        skuId: String?,
        itemPrice: String,
        quantity: Int,
        services: List<ServiceModel>,
        promotionalMessage: String,
        size: String,
        color: String,
        isPreOrder: Boolean,
        deliveryInformation: String,
        sponsoredProductAdvertId: String?,
        isStickyATB: Boolean,
    )
    fun trackPromotion(productId: String, productType: String)
    fun trackWishlist(productId: String)
    fun trackFilter(screen: String)
    fun clearSession()
    /**
     * A null sponsoredProductAdvertId marks a selection that has no sponsored advert behind it.
     */
    fun trackSelection(productId: String, skuId: String, sponsoredProductAdvertId: String?)
    fun trackShare(screen: String)
    fun trackSortOrder(screen: String)
    fun trackStoreLocator(store: String, origin: String)
    fun trackDeeplink(screen: String)
    fun trackError(error: String)
    fun trackTab(screen: String)
    fun trackBanner(banner: String)
    fun trackCheckout(screen: String)
    fun trackReview(screen: String)
    fun trackSubscription(screen: String)
    fun trackOffer(screen: String)
    fun trackNotification(notification: String)
    fun trackGallery(gallery: String)
    fun trackVideo(video: String)
    fun trackSearchResult(screen: String)
    fun trackRating(rating: Double, numberOfReviews: Int)
    fun trackPrice(rating: Double, productId: String, numberOfReviews: Int)
}
