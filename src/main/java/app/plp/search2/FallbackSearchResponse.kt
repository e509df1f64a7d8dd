/*
 * Turns any error into a Single that emits the stored search response unchanged; the Throwable is
 * ignored and not passed downstream.
 */
package app.plp.search2

import com.renlelio.android.plp.response.ApiGeeSearchResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class FallbackSearchResponse<T, R>(
    val searchResponse: ApiGeeSearchResponse
) : Function<Throwable, Single<ApiGeeSearchResponse>> {
    override fun apply(calraTorError: Throwable): Single<ApiGeeSearchResponse> {
        return Single.just(searchResponse)
    }
}
