/*
 * Maps a Retrofit response to the value of its basketId header, giving an empty string when that
 * header is absent.
 */
package basket.sync

import app.network.response.BasketIdHeaderExtractor
import io.reactivex.rxjava3.functions.Function
import retrofit2.Response

class BasketIdFromHeaderMapper(
    private val basketIdHeaderExtractor: BasketIdHeaderExtractor
): Function<Response<*>, String> {


    override fun apply(response: Response<*>): String {
        return response.headers().get("basketId") ?: ""
    }


}
