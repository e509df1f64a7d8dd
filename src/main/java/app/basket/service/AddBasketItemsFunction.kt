package app.basket.service

import com.renlelio.android.core.models.basket.BasketCache
import com.renlelio.android.core.network.body.AddBasketItemsRequest
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

/**
 * [Function] that adds basket items from an [AddBasketItemsRequest]
 * and notifies the abandoned-basket notification manager on success.
 */
class AddBasketItemsFunction(
    private val interactor: BasketInteractor,
    private val skuId: String,
    private val replace: Boolean
) : Function<AddBasketItemsRequest, Maybe<BasketCache>> {
    /**
     * start() runs only after a successful add, and errors pass through without it. replace is
     * forwarded unchanged to addItems.
     */
    override fun apply(request: AddBasketItemsRequest): Maybe<BasketCache> = interactor.basketRepository.addItems(skuId, request, replace).doOnSuccess(BasketCacheClearer(interactor)).toMaybe()
}
