/*
 * Builds the product-listing search calls as RxJava Singles. searchCategory requests one page of
 * results for a category, parses the body into an ApiGeeSearchResponse, unwraps it through
 * SearchFeedUnwrapper and saves it with SearchResultPersister. addCalraTor takes an already parsed
 * response, requests extra data for its product ids and merges it in. Both parse raw bodies the
 * same way, by lifting a GsonResponseTransformer built around a fresh response object over the API
 * Single.
 */
package com.renlelio.android.plp.networking

import api.ShopService
import app.dior.DiorTitleFilter
import app.network.response.GsonResponseTransformer
import app.plp.search2.FallbackSearchResponse
import app.plp.search2.SearchFeedUnwrapper
import app.plp.search2.SearchResultPersister
import app.plp.search2.CalraTorMerger
import app.preferences.AppPreferences
import app.search.SearchResultsMapper
import com.google.gson.Gson
import com.renlelio.android.core.network.SortBy
import com.renlelio.android.plp.response.ApiGeeSearchResponse
import com.renlelio.android.product_common.response.ProductsCalraTorResponse
import io.reactivex.rxjava3.core.Single

class SearchRetrofitService(
    val diorBannerHelper: DiorTitleFilter,
    val bffApi: ShopService,
    val plpUtils: SearchResultsMapper,
    val gson: Gson,
    val appPreferencesManager: AppPreferences
) {

    fun addCalraTor(
        response: ApiGeeSearchResponse
    ): Single<ApiGeeSearchResponse> {
        // The ids are joined with commas, so products "a" and "b" give "a,b". A null product list
        // gives an empty string.
        val idsParam = response.productResults.products?.joinToString(",") { it.productId }.orEmpty()
        return run {
            val calraTorRequest = bffApi.getCalraTorProducts(idsParam, "app_plp_treatment", "YOUR_SOCIAL_PROOF_KEY")
            val calraTor = ProductsCalraTorResponse()
            calraTorRequest.lift(GsonResponseTransformer(gson, calraTor))
        }
            .flatMap(CalraTorMerger<Any, Any>(this, response))
            // On failure the search response is returned without social proof
            .onErrorResumeNext(FallbackSearchResponse<Any, Any>(response))
    }

    fun searchCategory(categoryId: String, sortBy: SortBy): Single<ApiGeeSearchResponse> {
        // The default sort sends null in place of a sort parameter.
        val sortParameter = if (sortBy == SortBy.DEFAULT) null else sortBy.parameter
        val configVersion = appPreferencesManager.searchConfigVersion.orEmpty()
        // The persister runs only after a successful parse and unwrap. Failures pass on to the
        // caller.
        return run { val searchRequest = bffApi.browseProducts("v3", categoryId, 1, 24, sortParameter, configVersion); val searchResponse = ApiGeeSearchResponse(); searchRequest.lift(GsonResponseTransformer(gson, searchResponse)) }
            .flatMap(SearchFeedUnwrapper(this))
            .doOnSuccess(SearchResultPersister(categoryId, sortBy, this))
    }
}
