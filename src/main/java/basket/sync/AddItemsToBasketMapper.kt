/*
 * Maps a basket id from an RxJava chain to a request that adds items to that basket. The user id
 * and the request body are fixed when the mapper is built, and sensor data is read anew on each
 * apply.
 */
package basket.sync

import com.renlelio.android.core.network.body.AddBasketItemsRequest
import sensor.SensorDataProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import okhttp3.ResponseBody
import retrofit2.Response

class AddItemsToBasketMapper<T, R>(
    private val basketRepository: BasketRepository,
    private val userId: String,
    private val addItemsRequest: AddBasketItemsRequest
) : Function<String, Single<Response<ResponseBody>>> {

    override fun apply(basketId: String): Single<Response<ResponseBody>> {
        val api = basketRepository.api
        return api.addBasketItem(
            basketId,
            SensorDataProvider.getSensorData(),
            userId,
            addItemsRequest
        )
    }
}
