/*
 * Loads product listing results in numbered pages, starting at page 1, for either a keyword search
 * or a category, with a facet and store applied. Each load asks the repository held by the use
 * case for one page of PAGE_SIZE items. A success becomes a page whose keys point to the pages
 * next to it. A failed result or a thrown error becomes LoadResult.Error.
 */
package com.renlelio.android.plp_new.presentation.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renlelio.android.plp_new.domain.model.SearchType
import app.products.model.PlpProduct
import results.ProductsResult
import usecases.SearchForProductsUseCase
import kotlin.coroutines.cancellation.CancellationException

class PlpPagingDataSource(
    private val searchTerm: String,
    private val searchType: SearchType,
    private val facetId: String,
    private val searchForProductsUseCase: SearchForProductsUseCase,
    private val storeId: Int
) : PagingSource<Int, PlpProduct>() {

    /**
     * Finds the page closest to the anchor and takes its own number from a neighbour key, e.g.
     * prevKey 2 gives 3, or nextKey 4 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, PlpProduct>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PlpProduct> {
        return try {
            // The first load has no key, so it starts at page 1.
            val pageNumber = params.key ?: 1
            // If no sdid is available, an empty string is passed.
            val sdid = searchForProductsUseCase.customisations.sdid() ?: ""

            val searchResult = when (searchType) {
                SearchType.BY_KEYWORD -> {
                    searchForProductsUseCase.customisedPlpRepository.getPlpForSearchTerm(
                        searchTerm,
                        pageNumber,
                        PAGE_SIZE,
                        facetId,
                        sdid,
                        storeId
                    )
                }
                SearchType.BY_CATEGORY -> {
                    searchForProductsUseCase.customisedPlpRepository.getPlpForCategory(
                        searchTerm,
                        pageNumber,
                        PAGE_SIZE,
                        facetId,
                        sdid,
                        storeId
                    )
                }
            }

            when (searchResult) {
                is ProductsResult.PlpSuccess -> {
                    val prevKey = if (pageNumber == 1) null else pageNumber - 1
                    // For example, with numberOfPages 5, page 5 gets nextKey null and paging stops
                    // appending. Page 1 gets prevKey null.
                    val nextKey = if (pageNumber < searchResult.numberOfPages) pageNumber + 1 else null

                    LoadResult.Page(
                        data = searchResult.items,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }
                is ProductsResult.Error -> LoadResult.Error(searchResult.error)
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine still cancels instead of the page being
            // marked as an error.
            if (e is CancellationException) throw e
            LoadResult.Error(e)
        }
    }

    companion object {
        private const val PAGE_SIZE = 24
    }
}
