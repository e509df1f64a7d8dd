package app.plp.search2

import com.renlelio.android.plp.response.ApiGeeSearchResponse
import io.reactivex.rxjava3.core.Single as p_2
import io.reactivex.rxjava3.functions.Function as g_2

class FallbackSearchResponse<T, R>(
    val searchResponse: ApiGeeSearchResponse
) : g_2<Throwable, p_2<ApiGeeSearchResponse>> {
    /**
     * The error is cast but unused; only searchResponse shapes the result.
     */
    override fun apply(calraTorError: Throwable): p_2<ApiGeeSearchResponse> {
        return p_2.just(searchResponse)
    }
}
