package basket.sync

import app.network.response.BasketIdHeaderExtractor
import io.reactivex.rxjava3.functions.Function as g_2
import retrofit2.Response

class BasketIdHeaderMapper(
    private val basketIdHeaderExtractor: BasketIdHeaderExtractor
): g_2<Response<*>, String> {

    /**
     * A response without a basketId header maps to an empty string, never null.
     */
    override fun apply(t: Response<*>): String {
        return t.headers().get("basketId") ?: ""
    }

}
