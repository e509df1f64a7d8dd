/*
 * Creates a basket from an old basket id and a body wrapping basketBodyValue, then emits the new
 * id read from the response's basketId header.
 */
package basket.sync

import com.renlelio.android.core.network.body.BasketBody
import sensor.SensorDataProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class MergeBasketMapper<T, R>(private val basketRepository: BasketRepository, private val basketBodyValue: String) : Function<String, Single<String>> {
    override fun apply(oldBasketId: String): Single<String> {
        val repository = basketRepository
        // A response without that header emits an empty string rather than failing, so downstream
        // steps must check for it.
        return repository
            .api
            .createBasket(
                oldBasketId,
                SensorDataProvider.getSensorData(),
                BasketBody(basketBodyValue)
            ).map(
                BasketIdHeaderMapper(
                    repository.basketIdHeaderExtractor
                )
            )
    }
}
