package com.renlelio.android.search.domain.use_case

import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import app.network.result.ApiResult
import app.search.model.SearchProducts
import app.search.repository.SearchRepository
import com.renlelio.android.core.network.SortBy
import kotlinx.coroutines.withContext

/**
 * Wrapper around calling the [SearchRepository] that does a search with provided keywords
 * @param keyword the keywords provided by the user
 * @param facetId a refinement facet ID to filter the search results
 */
class SearchByKeywordUseCase(
    dispatcherContract: DispatcherProviderImpl,
    searchRepository: SearchRepository
) {
    private val dispatcher: DispatcherProvider = dispatcherContract
    private val searchRepository = searchRepository

    suspend operator fun invoke(
        keyword: String, facetId: String?): ApiResult<SearchProducts> {
        // The repository call runs on the IO dispatcher.
        return withContext(dispatcher.ioDispatcher) {
            // The sort order is always DEFAULT and both trailing flags are always false. A null
            // facetId is sent as an empty string.
            return@withContext searchRepository.searchByKeyword(
                keyword,
                SortBy.DEFAULT,
                facetId.orEmpty(),
                false,
                false
            )
        }
    }
}
