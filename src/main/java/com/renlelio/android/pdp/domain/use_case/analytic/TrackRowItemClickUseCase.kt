/*
 * Maps the product section a user clicked to one page-tracker call keyed by the product id, run on
 * the IO dispatcher. The dispatcher is held through its DispatcherProvider interface.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import com.renlelio.android.productSectionDetail.domain.model.ProductSection
import app.dispatcher.DispatcherProviderImpl
import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.withContext
import app.analytics8.AnalyticsTracker

class TrackRowItemClickUseCase(
    dispatcherContract: DispatcherProviderImpl,
    private val pdpTracker: AnalyticsTracker,
) {
    private val dispatcher: DispatcherProvider = dispatcherContract

    suspend operator fun invoke(
        type: ProductSection,
        productId: String,
    ) = withContext(dispatcher.ioDispatcher) {
        // Each of the seven listed sections picks a different tracker method. Any other section
        // falls into the empty else branch, so nothing is logged for it.
        when (type) {
            ProductSection.PRODUCT_INFO -> pdpTracker.trackSearch(screen = productId)
            ProductSection.BRAND_INFO -> pdpTracker.trackSubscription(screen = productId)
            ProductSection.DELIVERY -> pdpTracker.trackReview(screen = productId)
            ProductSection.RETURN -> pdpTracker.trackOffer(screen = productId)
            ProductSection.SPECS -> pdpTracker.trackCheckout(screen = productId)
            ProductSection.HOW_TO_USE -> pdpTracker.trackShare(screen = productId)
            ProductSection.CLEARANCE_OUTLET -> pdpTracker.trackSearchResult(screen = productId)
            else -> {}
        }
    }
}
