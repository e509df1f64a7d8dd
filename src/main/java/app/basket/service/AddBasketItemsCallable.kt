/*
 * Holds the SKU, quantity, services and optional properties, and builds the add-basket-items
 * request only when call() runs, so Single.fromCallable defers the work until subscription.
 */
package app.basket.service

import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.product.ServiceModel
import com.renlelio.android.core.models.product.toAddBasketItemsRequest
import com.renlelio.android.core.network.body.AddBasketItemsRequest
import java.util.concurrent.Callable

/** [Callable] that converts the selected services to an add-basket-items request. */
class AddBasketItemsCallable(
    private val skuId: String,
    private val quantity: Int,
    private val asafProperties: ASAFProperties?,
    private val services: List<ServiceModel>
) : Callable<AddBasketItemsRequest> {
    /**
     * asafProperties is handed on as given, even when null.
     */
    override fun call(): AddBasketItemsRequest = services.toAddBasketItemsRequest(skuId, quantity, asafProperties)
}
