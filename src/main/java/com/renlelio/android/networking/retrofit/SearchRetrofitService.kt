/*
 * Wraps the search API calls used for product lists and suggestions. Each product search maps the
 * raw reply through ResponseMapper into an ApiGeeSearchResponse, built with the term or category
 * id, the sort order and the banner helper. It then chains addTagStar, which asks the BFF API for
 * tags on the listed product ids and copies them onto the products before the same response is
 * emitted. The suggestion lookup returns the API service's Single unchanged.
 */
package com.renlelio.android.networking.retrofit

import com.renlelio.android.model.Environment
import com.renlelio.android.networking.responses.ApiGeeSearchResponse
import com.renlelio.android.networking.responses.ApiGeeSuggestionsResponse
import com.renlelio.android.product_common.models.NewProduct
import io.reactivex.Single
import shared.app.core.network.api.ResponseMapper
import shared.app.core.network.api.SortBy
import shared.app.core.network.api.bff.BffApi
import shared.app.core.network.banner.DiorBannerHelper
import shared.app.core.plp.PlpUtils
import shared.app.core.product.tag.TagStarResponse
import shared.app.core.search.service.SearchApiService

class SearchRetrofitService(
    private val searchApiService: SearchApiService,
    private val diorBannerHelper: DiorBannerHelper,
    private val bffApi: BffApi,
    private val environment: Environment,
    private val plpUtils: PlpUtils) {

    /**
     * Strips the "key=" text from the configured key so that the bare value is passed to the tag
     * request.
     */
    private val envKey: String
        get() = environment.gcpKey.replace("key=", "")

    fun searchByKeyword(keyWord: String, pageNo: Int, sortBy: SortBy, facetId:String): Single<ApiGeeSearchResponse> {
        val alg = sortBy.parameter
        return searchApiService.searchByKeyword(keyWord, pageNo, alg,facetId)
            .compose(ResponseMapper(ApiGeeSearchResponse(keyWord, sortBy, diorBannerHelper)))
            .flatMap { addTagStar(it) }
    }

    fun searchWithCategoryId(categoryId: String, pageNo: Int, sortBy: SortBy): Single<ApiGeeSearchResponse> {
        val alg = sortBy.parameter
        return searchApiService.searchWithCategoryId(categoryId, pageNo, alg)
            .compose(ResponseMapper(ApiGeeSearchResponse(categoryId, sortBy, diorBannerHelper)))
            .flatMap { addTagStar(it) }
    }

    /**
     * Shares its name with the paged keyword search but takes only a term, and it returns
     * suggestions instead of products.
     */
    fun searchByKeyword(term: String): Single<ApiGeeSuggestionsResponse> {
        return searchApiService.searchSuggestions(term)
    }

    fun searchByCategoryId(categoryId: String, pageNo: Int, sortBy: SortBy, facetId: String): Single<ApiGeeSearchResponse> {
        val alg = sortBy.parameter
        return searchApiService.searchByCategoryId(categoryId, pageNo, alg, facetId)
            .compose(ResponseMapper(ApiGeeSearchResponse(categoryId, sortBy, diorBannerHelper)))
            .flatMap { addTagStar(it) }
    }

    private fun addTagStar(response: ApiGeeSearchResponse): Single<ApiGeeSearchResponse> {
        // Ids are joined with commas, so ids A1 and B2 give "A1,B2", and an empty product list
        // gives an empty string.
        val productIds = response.products.joinToString(
            separator = ",",
            transform = NewProduct::id)

        return bffApi.getProductListTag(productIds, "app_plp_treatment", envKey)
            .compose(ResponseMapper(TagStarResponse()))
            .map { treatmentsResponse: TagStarResponse ->
                response.products.forEach { product ->
                    val tag = treatmentsResponse.tags[product.id]
                    // Products with no entry in the tag map keep their existing tagStar fields.
                    if (tag != null){
                        product.tagStarTitle = tag.title
                        product.tagStarMessage = tag.message
                    }
                }
                response
            }
    }
}
