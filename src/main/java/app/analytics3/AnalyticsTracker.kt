/*
 * Declares the analytics events the app reports: product list, search, brand-store and product
 * pages, basket, homepage, add-to-cart and purchase, plus an identifier delivered as an RxJava
 * Single. Through TrackerLifecycle it also has start and stop, which AppsFlyerAnalytics uses to
 * configure and halt its SDK and NoOpAnalyticsTracker ignores.
 */
package app.analytics3

import analytics.tracker.TrackerLifecycle
import com.renlelio.android.core.models.basket.BasketTrackerModel
import io.reactivex.rxjava3.core.Single

interface AnalyticsTracker : TrackerLifecycle {
    fun trackProductListPage(
        siteSection: String,
        secondaryChild: String,
        gridPage: String,
        categoryNonClickable: String
    )

    fun fetchIdentifier(): Single<String>

    fun trackSearchResults(
        siteSection: String,
        secondaryChild: String,
        gridPage: String,
        categoryNonClickable: String
    )

    fun trackPdpView(pageType: String, crumbsDisplayNames: List<String>)

    fun trackAddToCart(basketTrackerModel: BasketTrackerModel)

    fun trackBasketPage(isBasketEmpty: Boolean)

    fun trackHomepage()

    fun trackPurchase(analyticJson: String)

    fun trackBrandStore(
        siteSection: String,
        secondaryChild: String,
        gridPage: String,
        categoryNonClickable: String
    )
}
