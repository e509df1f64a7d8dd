/*
 * Loads search suggestions on the IO dispatcher and maps each one into a suggestion row, taking
 * the category id from the suggestion's navigation path through the URL manager. A null result, or
 * a result with no new-suggestions list, gives an empty list.
 */
package com.renlelio.android.search.domain.use_case

import com.renlelio.android.networking.URLManagerImpl
import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.search.model.SearchListItem
import app.search.model.SearchSuggestion
import app.search.repository.SearchRepository
import app.network.response.UrlManager

class SuggestionSearchUseCase @Inject constructor(
    dispatcherContract: DispatcherProviderImpl,
    private val searchRepository: SearchRepository,
    urlManager: URLManagerImpl
) {

    private val dispatcherProvider: DispatcherProvider = dispatcherContract

    private val urlManager: UrlManager = urlManager

    suspend operator fun invoke(searchTerm: String): List<SearchListItem.SuggestionItemModel> {
        return withContext(dispatcherProvider.ioDispatcher) {
            val suggestResult = searchRepository.getSuggestions(searchTerm)

            val searchSuggestion: SearchSuggestion? = suggestResult.data

            val finalData = searchSuggestion?.newSuggestions?.map {
                // The facet below reads the same navigation path again, so both fields come from
                // one path.
                val categoryId = urlManager.getCategoryIdFromPath(it.getNavigationPath())

                // A null name becomes an empty string. A department of "" is treated like a
                // missing one, so its facet stays empty.
                SearchListItem.SuggestionItemModel(
                    name = it.name ?: "",
                    categoryId = categoryId,
                    department = it.department,
                    // The navigation path is only used as facet when a department is present
                    facetId = it.department?.takeIf { dep -> dep.isNotEmpty() }?.let { navPath ->
                        it.getNavigationPath()
                    }.orEmpty()
                )
            } ?: emptyList()
            return@withContext finalData
        }
    }
}
