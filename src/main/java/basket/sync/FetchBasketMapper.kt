package basket.sync

import io.reactivex.rxjava3.functions.Function as g_2

class FetchBasketMapper<T, R>(private val basketRepository: BasketRepository) : g_2<String, Any> {
    /**
     * Returns the getBasketItemCount result for the incoming basket id unchanged.
     */
    override fun apply(basketId: String): Any {
        return basketRepository.api.getBasketItemCount(basketId)
    }
}
