/*
 * Declares the basket operations: refreshing the item count, reading the cached basket, adding
 * items, and observing the item count.
 */
package basket.cache

import com.renlelio.android.core.models.basket.BasketCache
import com.renlelio.android.core.network.body.AddBasketItemsRequest
import com.renlelio.android.wishlist_basket_common.data.response.BasketResponse
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.subjects.BehaviorSubject

interface BasketService2 {

    fun refreshItemCount()

    fun getBasketSingle(): SingleFromCallable<BasketCache>

    /**
     * With quantityCheck set, the returned single fails when the updated basket reports errors.
     */
    fun addItems(skuId: String, body: AddBasketItemsRequest, quantityCheck: Boolean): SingleMap<BasketResponse, BasketCache>

    /**
     * A BehaviorSubject, so a new subscriber first receives the latest count.
     */
    fun getItemsQuantityStream(): BehaviorSubject<Long>
}
