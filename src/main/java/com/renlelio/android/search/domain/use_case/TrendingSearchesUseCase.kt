/*
 * Returns trending-search rows on the IO dispatcher, but only while the trending searches
 * experiment is enabled.
 */
package com.renlelio.android.search.domain.use_case

import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import experiment.flags.TrendingSearchesExperiment
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.search.model.SearchListItem
import app.search.repository.SearchRepository

class TrendingSearchesUseCase @Inject constructor(
    dispatcherContract: DispatcherProviderImpl,
    private val searchRepository: SearchRepository,
    private val trendingSearchesExperiment: TrendingSearchesExperiment
) {

    private val dispatcherProvider: DispatcherProvider = dispatcherContract

    suspend operator fun invoke(): List<SearchListItem> {
        return withContext(dispatcherProvider.ioDispatcher) {
            val searchItems = mutableListOf<SearchListItem>()
            // With the flag off, the repository is never queried and an empty list comes back.
            if (trendingSearchesExperiment.isEnabled.not()) {
                return@withContext searchItems
            }
            // Null data from the repository counts as no results, so the caller always gets a
            // list, possibly empty.
            val results = searchRepository.getTrendingSearches().data ?: emptyList()
            if (results.isNotEmpty()) {
                searchItems.addAll(results)
            }

            return@withContext searchItems
        }
    }
}
