package app.analytics8

import com.renlelio.android.core.analytics.AnalyticsData
import com.renlelio.android.core.models.basket.BasketCache
import com.renlelio.android.core.models.product.ServiceModel
import com.renlelio.android.pdp.domain.model.base.ProductDetail
import com.renlelio.android.pdp.presentation.model.type.ArRedirectType

/**
 * Implementations decide where each event is sent. Callers only describe what happened.
 */
interface AnalyticsTracker {
    fun trackScreen(screen: String)
    fun trackArRedirect(referrer: String, type: ArRedirectType)
    fun trackEvent(event: String, label: String)
    fun trackSearch(query: String)
    fun trackCategory(category: String)
    fun trackBrand(brand: String)
    fun trackLogin(method: String)
    fun trackLogout(method: String)
    /**
     * Many parameters share a type, so pass them by name to avoid swapping them silently. Nullable
     * ones may be left null when unknown.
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
     * Several String parameters sit next to each other, so named arguments keep storeId,
     * storeName, fulfillment and callSource from being mixed up.
     */
    fun trackBasketAdd(
        productId: String,
        product: ProductDetail,
        basket: BasketCache,
        isARError: Boolean,
        category: String?,
        origin: String,
        quantity: Int,
        services: List<ServiceModel>,
        storeId: String,
        storeName: String,
        fulfillment: String,
        isNewBasket: Boolean,
        callSource: String,
        orderId: String?,
        isQuickAdd: Boolean,
    )
    fun trackPromotion(promo: String, action: String)
    fun trackWishlist(productId: String)
    fun trackFilter(filter: String)
    fun clearSession()
    fun trackSelection(selection: String, value: String, extra: String?)
    fun trackShare(source: String)
    fun trackSortOrder(sortOrder: String)
    fun trackStoreLocator(store: String, origin: String)
    fun trackDeeplink(deeplink: String)
    fun trackError(error: String)
    fun trackTab(tab: String)
    fun trackBanner(banner: String)
    fun trackCheckout(step: String)
    fun trackReview(review: String)
    fun trackSubscription(subscription: String)
    fun trackOffer(offer: String)
    fun trackNotification(notification: String)
    fun trackGallery(gallery: String)
    fun trackVideo(video: String)
    fun trackSearchResult(result: String)
    /**
     * rating is read against max, for example 4.5 with max 5.
     */
    fun trackRating(rating: Double, max: Int)
    fun trackPrice(price: Double, currency: String, max: Int)
}
