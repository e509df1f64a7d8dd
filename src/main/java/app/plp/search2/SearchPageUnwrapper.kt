/*
 * Hands each search response to searchNetworkingApi.addCalraTor and returns that call's Single as
 * its own result; its Function-to-Single shape suits RxJava flatMap.
 */
package app.plp.search2

import com.renlelio.android.plp.networking.SearchRetrofitService
import com.renlelio.android.plp.response.ApiGeeSearchResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class SearchPageUnwrapper(
    val searchNetworkingApi: SearchRetrofitService
) : Function<ApiGeeSearchResponse, Single<ApiGeeSearchResponse>> {
    override fun apply(searchResponse: ApiGeeSearchResponse) =
        searchNetworkingApi.addCalraTor(searchResponse)
}
