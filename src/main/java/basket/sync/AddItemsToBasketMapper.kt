package basket.sync

import com.renlelio.android.core.network.body.AddBasketItemsRequest
import io.reactivex.rxjava3.functions.Function as g_2

class AddItemsToBasketMapper<T, R>(
    private val basketRepository: BasketRepository,
    private val userId: String,
    private val addItemsRequest: AddBasketItemsRequest
) : g_2<String, Any> {

    /**
     * Returns the addBasketItem result for the incoming basket id, using the userId and request
     * fixed at construction.
     */
    override fun apply(basketId: String): Any {
        val api = basketRepository.api
        return api.addBasketItem(
            basketId,
            G2.a_2.a(),
            userId,
            addItemsRequest
        )
    }
}
