/*
 * Reports an add-to-basket event by passing fifteen values, from ids, price and quantity to the
 * basket cache and chosen services, straight to the tracker's trackBasketAdd. The work runs on the
 * provider's ioDispatcher and the caller suspends until it returns, receiving the tracker's
 * result. No value is checked, converted or defaulted here.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import app.analytics8.AnalyticsTracker
import app.dispatcher.DispatcherProvider
import com.renlelio.android.core.models.basket.BasketCache
import com.renlelio.android.core.models.product.ServiceModel
import com.renlelio.android.pdp.domain.model.base.ProductDetail
import kotlinx.coroutines.withContext

class TrackProductAddedToBasketUseCase(
    dispatcherContract: DispatcherProvider,
    private val pdpTracker: AnalyticsTracker
) {
    private val dispatcher: DispatcherProvider = dispatcherContract

    /**
     * skuId and sponsoredProductAdvertId are the only nullable inputs; itemPrice arrives as a
     * String rather than a number, and services may be an empty list.
     */
    suspend operator fun invoke(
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
        isStickyATB: Boolean
    ) = withContext(dispatcher.ioDispatcher) {
        pdpTracker.trackBasketAdd(
            productId = productId,
            productDetail = productDetail,
            basketCache = basketCache,
            isBundle = isBundle,
            skuId = skuId,
            itemPrice = itemPrice,
            quantity = quantity,
            services = services,
            promotionalMessage = promotionalMessage,
            size = size,
            color = color,
            isPreOrder = isPreOrder,
            deliveryInformation = deliveryInformation,
            sponsoredProductAdvertId = sponsoredProductAdvertId,
            isStickyATB = isStickyATB
        )
    }
}
