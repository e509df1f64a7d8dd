/*
 * Builds the list for empty input: up to three trending searches not already in the history, under
 * a trending header, then the search history.
 */
package com.renlelio.android.search.domain.use_case

import app.search.model.SearchListItem

class EmptyInputUseCase(
    private val trendingSearchesUseCase: TrendingSearchesUseCase,
    private val searchHistoryUseCase: SearchHistoryUseCase,
) {
    suspend operator fun invoke(): List<SearchListItem> = buildList {
        var combinedTrendingItems: List<SearchListItem> = trendingSearchesUseCase()
        val searchHistory = searchHistoryUseCase()
        val queryHistoryItems = searchHistory.filterIsInstance<SearchListItem.SearchHistoryItemModel>()
        // For each history query, collects the trending items whose term equals it ignoring case,
        // so history "Shoes" matches trending "shoes".
        val matchedItems =
            queryHistoryItems.map { item -> combinedTrendingItems.filterIsInstance<SearchListItem.TrendingSearch>().filter { trendingItem -> item.searchTerm.equals(trendingItem.searchTerm, true) } }
        // Trending searches already present in the history are left out
        val relatedTrendingItems = matchedItems.flatten().toSet()
        // Removal runs before take(3): with five trending items, one of them in the history, four
        // remain and three are kept.
        combinedTrendingItems = (combinedTrendingItems - relatedTrendingItems).take(3)

        if (combinedTrendingItems.isNotEmpty()) {
            add(SearchListItem.SearchTrendingHeaderModel)
            addAll(combinedTrendingItems)
        }

        // Calls searchHistoryUseCase again instead of reusing searchHistory, and appends every
        // item it returns, not only query entries.
        addAll(searchHistoryUseCase())
    }
}
