/*
 * Reads the basketId header from any Retrofit response and returns an empty string when it is
 * missing; MergeBasketMapper applies it after creating a basket.
 */
package basket.sync

import app.network.response.BasketIdHeaderExtractor
import io.reactivex.rxjava3.functions.Function
import retrofit2.Response

class BasketIdHeaderMapper(
    private val basketIdHeaderExtractor: BasketIdHeaderExtractor
): Function<Response<*>, String> {

    override fun apply(t: Response<*>): String {
        return t.headers().get("basketId") ?: ""
    }

}
