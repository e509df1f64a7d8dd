/*
 * Turns stored search history into list rows for display: one header followed by one row per saved
 * entry, in the order the repository returns them.
 */
package com.renlelio.android.search.domain.use_case

import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import app.search.model.SearchListItem
import com.renlelio.android.core.db.entities.SearchHistoryItem
import javax.inject.Inject
import searchhistory.SearchHistoryRepository

class SearchHistoryUseCase @Inject constructor(
    dispatcherContract: DispatcherProviderImpl,
    private val searchHistoryRepository: SearchHistoryRepository
) {

    private val dispatcherProvider: DispatcherProvider = dispatcherContract

    suspend operator fun invoke(): List<SearchListItem> {
        val loadHistory = searchHistoryRepository.loadHistory()
        val searchHistory = loadHistory.data as List<SearchHistoryItem>?
        return if (searchHistory != null && !searchHistory.isEmpty()) {
            buildList {
                add(SearchListItem.SearchHistoryHeaderModel)
                // A missing term, facet or department becomes an empty string, while the category
                // id is passed through unchanged.
                addAll(
                    searchHistory.map { item: SearchHistoryItem ->
                        SearchListItem.SearchHistoryItemModel(
                            item.searchTerm.orEmpty(), item.categoryId,
                            item.facetId.orEmpty(), item.department.orEmpty()
                        )
                    }
                )
            }
        } else emptyList()
    }
}
