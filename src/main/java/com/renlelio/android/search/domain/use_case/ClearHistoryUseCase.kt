/*
 * Clears the stored search history on the IO dispatcher and returns the list to show next: a
 * trending header followed by trending searches, with history gone.
 */
package com.renlelio.android.search.domain.use_case

import searchhistory.SearchHistoryRepository
import app.dispatcher.DispatcherProvider
import app.search.model.SearchListItem
import kotlinx.coroutines.withContext

class ClearHistoryUseCase(
    private val dispatcherContract: DispatcherProvider,
    private val searchHistoryRepository: SearchHistoryRepository,
    private val trendingSearchesUseCase: TrendingSearchesUseCase,
) {
    suspend operator fun invoke(): List<SearchListItem> = withContext(dispatcherContract.ioDispatcher) {
        searchHistoryRepository.clearHistory()
        buildList {
            // take(3) keeps at most three items; if no trending searches come back, the header is
            // also skipped and the result is empty.
            val trendingSearches = trendingSearchesUseCase().take(3)
            if (trendingSearches.isNotEmpty()) add(SearchListItem.SearchTrendingHeaderModel)
            addAll(trendingSearches)
        }
    }
}
