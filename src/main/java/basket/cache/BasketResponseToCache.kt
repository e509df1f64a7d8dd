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
        // Basket errors only fail the add when quantityCheck is set. Otherwise they are kept in
        // the cache, and the cache and count are still updated.
        if (basket.errors.isNotEmpty() && quantityCheck) {
            throw BasketMaxItemsQuantityWarning(basket.errors.first().message)
        }
        val tradeInQuotes = res.tradeInQuotes
        // every product counts its own quantity plus the quantities of its child items
        val itemsQuantity = basket.products.map { product ->
            product.quantity + product.childItems.map { it.quantity }.sum()
        }.sum()
        val cache = BasketCache(
            basket.total,
            basket.discount,
            basket.products,
            itemsQuantity,
            errors = basket.errors,
            messages = basket.messages,
            tradeInQuotes = tradeInQuotes
        )
        // The cache is stored before the count is emitted, so a count subscriber reading
        // getBasketSingle sees the matching basket.
        basketService.cache = cache
        basketService.itemsQuantitySubject.onNext(cache.itemsQuantity.toLong())
        return cache
    }
}
