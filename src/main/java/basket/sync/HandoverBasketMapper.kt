/*
 * Maps a basket id to a basket handover request, sending fresh sensor data and a body fixed at
 * construction.
 */
package basket.sync

import com.renlelio.android.core.network.body.HandoverBody
import sensor.SensorDataProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import okhttp3.ResponseBody
import retrofit2.Response

class HandoverBasketMapper<T, R>(
    private val basketRepository: BasketRepository,
    private val basketIdOverride: String,
    private val handoverBody: HandoverBody
) : Function<String, Single<Response<ResponseBody>>> {

    override fun apply(basketId: String): Single<Response<ResponseBody>> {
        val api = basketRepository.api
        // A non-empty basketIdOverride wins over the upstream id: with override "" and upstream
        // "B1" the call uses B1, while override "B2" sends B2 whatever arrives upstream.
        val id = basketId.takeIf {
            basketIdOverride.isEmpty()
        } ?: basketIdOverride
        return api.handoverBasket(
            id,
            SensorDataProvider.getSensorData(),
            handoverBody
        )
    }
}
