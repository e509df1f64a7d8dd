/*
 * Maps a basket id from an RxJava chain to the server call that fetches that basket's item count,
 * returning the raw response.
 */
package basket.sync

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import okhttp3.ResponseBody
import retrofit2.Response

class FetchBasketMapper<T, R>(private val basketRepository: BasketRepository) : Function<String, Single<Response<ResponseBody>>> {
    override fun apply(basketId: String): Single<Response<ResponseBody>> {
        return basketRepository.api.getBasketItemCount(basketId)
    }
}
