/*
 * Consumer that runs the applyResponse extension on each emitted search response. It passes the
 * search term and sort order fixed at construction, plus the service's diorBannerHelper. The sort
 * order may be null and is passed through as given.
 */
package app.plp.search2

import app.plp.search.applyResponse
import com.renlelio.android.core.network.SortBy
import com.renlelio.android.plp.networking.SearchRetrofitService
import com.renlelio.android.plp.response.ApiGeeSearchResponse
import io.reactivex.rxjava3.functions.Consumer

class SearchResultCacher(
    val searchTerm: String,
    val sortBy: SortBy?,
    val searchNetworkingApi: SearchRetrofitService
) : Consumer<ApiGeeSearchResponse> {
    override fun accept(apiGeeProductsSearchResponse: ApiGeeSearchResponse) = apiGeeProductsSearchResponse.applyResponse(
        searchTerm,
        sortBy,
        searchNetworkingApi.diorBannerHelper
    )
}
