/*
 * Turns a basket network response into a BasketCache. When quantity checking is on, a response
 * whose basket carries errors is rejected with BasketMaxItemsQuantityWarning. Each accepted result
 * is also written into BasketServiceImpl's cache and its item count is pushed to the service's
 * quantity subject, so applying it changes shared service state.
 */
package basket.cache

import com.renlelio.android.core.models.basket.BasketCache
import com.renlelio.android.wishlist_basket_common.data.response.BasketMaxItemsQuantityWarning
import com.renlelio.android.wishlist_basket_common.data.response.BasketResponse
import io.reactivex.rxjava3.functions.Function

internal class BasketResponseToCache(
    private val quantityCheck: Boolean,
    private val basketService: BasketServiceImpl
) : Function<BasketResponse, BasketCache> {

    override fun apply(res: BasketResponse): BasketCache {
        val basket = res.basket
        if (basket.errors.isNotEmpty() && quantityCheck) {
            // Only the first error's message is carried; the cache is not touched on this path.
            throw BasketMaxItemsQuantityWarning(basket.errors.first().message)
        }
        val tradeInQuotes = res.tradeInQuotes
        // every product counts its own quantity plus the quantities of its child items
        val itemsQuantity = basket.commerceItems.map { product ->
            product.quantity + product.childItems.map { it.quantity }.sum()
        }.sum()
        val cache = BasketCache(
            basket.subtotal,
            basket.orderId,
            basket.commerceItems,
            itemsQuantity,
            errors = basket.errors,
            deliveryQualifications = basket.deliveryQualifications,
            tradeIn = tradeInQuotes
        )
        // The cache is stored before the count is emitted, so an observer that reacts to the new
        // count by calling getBasketSingle reads this basket.
        basketService.cache = cache
        basketService.itemsQuantitySubject.onNext(cache.itemsQuantity.toLong())
        return cache
    }
}
