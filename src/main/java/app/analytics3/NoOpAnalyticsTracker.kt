/*
 * Implements AnalyticsTracker without reporting anything: start, stop and every track method do no
 * work, so callers can use it in place of AppsFlyerAnalytics and no event reaches an SDK. Its one
 * behaviour is fetchIdentifier, which returns a Single built on SfmcReadyEmitter. That emitter
 * succeeds at once with an empty string, so subscribers never wait for a timeout as they can with
 * AppsFlyerAnalytics.
 */
package app.analytics3

import com.renlelio.android.core.models.basket.BasketTrackerModel
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.core.Single

class NoOpAnalyticsTracker : AnalyticsTracker {
    override fun start() {

    }

    override fun stop() {

    }

    override fun trackProductListPage(
        siteSection: String,
        secondaryChild: String,
        gridPage: String,
        categoryNonClickable: String
    ) = Unit

    override fun fetchIdentifier(): Single<String> {
        val adIdSingle: SingleCreate<String> = SingleCreate(SfmcReadyEmitter())
        return adIdSingle
    }

    override fun trackSearchResults(
        siteSection: String,
        secondaryChild: String,
        gridPage: String,
        categoryNonClickable: String
    ) = Unit

    override fun trackPdpView(pageType: String, crumbsDisplayNames: List<String>) = Unit

    override fun trackAddToCart(basketTrackerModel: BasketTrackerModel) = Unit

    override fun trackBasketPage(isBasketEmpty: Boolean) = Unit

    override fun trackHomepage() = Unit

    override fun trackPurchase(analyticJson: String) = Unit

    override fun trackBrandStore(
        siteSection: String,
        secondaryChild: String,
        gridPage: String,
        categoryNonClickable: String
    ) = Unit
}
