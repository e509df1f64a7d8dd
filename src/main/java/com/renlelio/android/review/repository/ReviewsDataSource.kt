/*
 * Pages the reviews for the product id held in saved state through the Paging library, applying
 * the sorting and filters stored in filterState. load fetches a page through the Retrofit Rx call,
 * maps it with ReviewsMapper and awaits it. On the first page it also drives the header, filter
 * panel, write-review button and progress callbacks, so those should be assigned before the pager
 * is collected. Failures go to onLoadFailure with a retry that invalidates the source. createPager
 * folds a ValueWrapper into filterState and builds a Pager whose factory returns this same
 * instance.
 */
package com.renlelio.android.review.repository

import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renlelio.android.review.data.network.ReviewsRetrofitService
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx3.await
import review.RatingsAndReviewsData
import review.ReviewsFilters
import app.review.data.ReviewRepository
import app.valuetypes.ValueWrapper
import app.ui.stub.ViewTypes

class ReviewsDataSource(
    state: SavedStateHandle,
    private val retrofitService: ReviewsRetrofitService,
    val repositoryData: ReviewRepository
) : PagingSource<Int, ViewTypes>() {
    var filterState = ReviewsFilters()
    /**
     * A missing "product_id" entry yields an empty string rather than null.
     */
    private val productId by lazy<String> {
        state.get<String>("product_id").orEmpty()
    }
    var items = emptyList<ViewTypes>()
        private set
    var onShowLoading: (() -> Unit)? = null
    var onHideProgress: (() -> Unit)? = null
    var onLoadFailure: ((error: Throwable, retry: () -> Unit) -> Unit)? = null
    var onUpdateHeader: ((listItems: List<ViewTypes>) -> Unit)? = null
    var onShowWriteReviewButton: ((noReviews: Boolean) -> Unit)? = null
    var onUpdateFilterPanel: ((items: List<ViewTypes>) -> Unit)? = null

    /**
     * runCatching turns any exception thrown by the request, mapping or await into a failed
     * Result, which load passes to handleError.
     */
    private suspend fun getRequest(page: Int): Result<RatingsAndReviewsData> =
        runCatching {
            retrofitService.fetchReviews(productId, filterState, page)
                .map(ReviewsMapper(this))
                .await()
        }

    /**
     * This takes the page nearest the anchor: a prevKey of 2 gives 3, otherwise a nextKey of 4
     * gives 3. It is null when there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, ViewTypes>): Int? =
        state.anchorPosition?.let { anchorPosition: Int ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ViewTypes> {
        // Keys are 1-based, and the initial load arrives with a null key.
        val page = params.key ?: 1

        if (page == 1) {
            onShowLoading?.invoke()
        }

        val result = coroutineScope { getRequest(page) }

        return result.getOrNull()
            ?.let {
                if (page == 1) {
                    onUpdateHeader?.invoke(it.overallRating)
                    this.items = it.filters
                    onUpdateFilterPanel?.invoke(items)
                    onShowWriteReviewButton?.invoke(it.reviews.isEmpty())
                    onHideProgress?.invoke()
                }

                // Page 3 with reviews gets prevKey 2 and nextKey 4. An empty page ends appending,
                // and page 1 has no previous key.
                LoadResult.Page(
                    data = it.reviews,
                    prevKey = if (page == 1) null else page
                        .minus(1),
                    nextKey = if (it.reviews.isEmpty()) null else page
                        .plus(1)
                )
            }
            ?: handleError(result)
    }

    private fun handleError(result: Result<RatingsAndReviewsData>): LoadResult.Error<Int, ViewTypes> {
        // A plain Throwable stands in if the Result carries no exception.
        val error = result.exceptionOrNull() ?: Throwable()
        onHideProgress?.invoke()
        // The retry lambda invalidates this source, which makes the Pager start a fresh load.
        onLoadFailure?.invoke(error) { invalidate() }
        return LoadResult.Error(error)
    }

    fun createPager(valueWrapper: ValueWrapper?): Pager<Int, ViewTypes> {
        // TypeValue replaces only the sorting. OtherValue replaces the whole filter set with the
        // value's digits, so "4 stars" gives {"4"}. StringValue removes those digits from the set.
        // Null and any other wrapper leave the state unchanged.
        filterState = when (valueWrapper) {
            is ValueWrapper.TypeValue -> filterState
                .copy(sortingType = valueWrapper.type)
            is ValueWrapper.OtherValue -> {
                val new = valueWrapper.value.replace("[^0-9]".toRegex(), "")
                val currentHashSet = filterState.filterSet
                val newHashSet = currentHashSet.toMutableSet()
                    .apply { clear() }
                newHashSet.add(new)
                filterState.copy(filterSet = newHashSet)
            }
            is ValueWrapper.StringValue -> {
                val new = valueWrapper.value.replace("[^0-9]".toRegex(), "")
                val currentHashSet = filterState.filterSet
                val newHashSet = currentHashSet.toMutableSet()
                newHashSet.remove(new)
                filterState.copy(filterSet = newHashSet)
            }

            else -> filterState
        }

        // Each load asks for 20 items, prefetching starts 10 items before the end, and loading
        // begins at key 1.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 10,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            initialKey = 1,
            pagingSourceFactory = { this }
        )
    }
}
