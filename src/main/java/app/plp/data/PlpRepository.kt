/*
 * Fetches one page of products as a Single and picks either the category browse endpoint or the
 * keyword search endpoint by a browseBy code. Each branch converts the raw response with a Gson
 * transformer and flatMaps it through an unwrapper built on retrofitService. On success it passes
 * the result to a cacher or storer keyed by the category id or keyword and the sort order. Pages
 * are always 24 items, and the search config version comes from app preferences.
 */
package app.plp.data

import app.network.response.GsonResponseTransformer
import app.plp.search2.SearchPageUnwrapper
import app.plp.search2.SearchResponseUnwrapper
import app.plp.search2.SearchResultCacher
import app.plp.search2.SearchResultStorer
import com.renlelio.android.core.network.SortBy
import com.renlelio.android.plp.networking.SearchRetrofitService
import com.renlelio.android.plp.response.ApiGeeSearchResponse
import io.reactivex.rxjava3.core.Single

class PlpRepository(
    private val retrofitService: SearchRetrofitService
) {
    fun browseProducts(
        browseBy: Int,
        page: Int,
        sortBy: SortBy,
        facetId: String,
        categoryId: String?,
        isCategoryPage: Boolean,
        isBrandPage: Boolean
    ): Single<ApiGeeSearchResponse> {
        // Any other code throws while the Single is being built, before anything subscribes, so
        // callers get a thrown exception and not an error signal.
        return when (browseBy) {
            // 101 and 103 browse by category id, 102 searches by keyword
            101, 103 -> retrofitService.bffApi.browseProductsWithFacet(
                bffVersion = "v3",
                categoryId = categoryId ?: "",
                page = page,
                pageSize = 24,
                sortBy = if (sortBy == SortBy.DEFAULT) null else sortBy.parameter,
                facet = facetId,
                configVersion = retrofitService.appPreferencesManager.searchConfigVersion.orEmpty()
            ).lift(GsonResponseTransformer(retrofitService.gson, ApiGeeSearchResponse()))
                .flatMap(SearchResponseUnwrapper(retrofitService))
                .doOnSuccess(SearchResultCacher(categoryId ?: "", sortBy, retrofitService))
            // Here the categoryId slot carries the search keyword. correctQuery is null unless
            // this is a category or brand page: isCategoryPage=false with isBrandPage=false gives
            // null, and either one true gives false.
            102 -> retrofitService.bffApi.searchProducts(
                bffVersion = "v4",
                keyword = categoryId ?: "",
                page = page,
                pageSize = 24,
                sortBy = if (sortBy == SortBy.DEFAULT) null else sortBy.parameter,
                facet = facetId,
                configVersion = retrofitService.appPreferencesManager.searchConfigVersion.orEmpty(),
                correctQuery = if (isCategoryPage.or(isBrandPage).not()) null else false

            ).lift(GsonResponseTransformer(retrofitService.gson, ApiGeeSearchResponse()))
                .flatMap(SearchPageUnwrapper(retrofitService))
                .doOnSuccess(SearchResultStorer(categoryId ?: "", sortBy, retrofitService))
            else -> throw UnsupportedOperationException("Unsupported browseBy")
        }
    }
}
