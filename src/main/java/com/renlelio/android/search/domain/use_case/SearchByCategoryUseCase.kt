/*
 * Fetches products for a category through the repository, in two forms: a first-page call that
 * moves the work onto the IO dispatcher, and a paged call that runs on the caller's coroutine
 * context.
 */
package com.renlelio.android.search.domain.use_case

import app.network.result.ApiResult
import app.search.model.SearchProducts
import com.renlelio.android.core.network.SortBy
import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.search.repository.SearchRepository

class SearchByCategoryUseCase @Inject constructor(
    dispatcherContract: DispatcherProviderImpl,
    private val searchRepository: SearchRepository
) {

    private val dispatcherProvider: DispatcherProvider = dispatcherContract

    /**
     * The page is fixed at 1, so later pages need the three-argument overload.
     */
    suspend operator fun invoke(category: String, sortBy: SortBy) =
        withContext(dispatcherProvider.ioDispatcher) {
            searchRepository.searchByCategory(category, 1, sortBy)
        }

    suspend operator fun invoke(
        categoryId: String,
        page: Int,
        sortBy: SortBy
    ): ApiResult<SearchProducts> {
        // Unlike the first overload, this one does not switch dispatcher.
        return this.searchRepository.searchByCategory(categoryId, page, sortBy)
    }
}
