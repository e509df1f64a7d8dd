package app.search.repository

import com.renlelio.android.core.network.SortBy
import com.renlelio.android.search.data.service.SearchService

/** The search use cases' access to the search service: keyword and category results, suggestions, trends. */
class SearchRepository(private val searchService: SearchService) {

    suspend fun searchByKeyword(
        keyword: String,
        sortBy: SortBy,
        crumbTrail: String,
        allowFiltering: Boolean,
        allowSearch: Boolean,
    ) = searchService.getProductsByKeyword(keyword, 1, sortBy, crumbTrail, allowFiltering, allowSearch)

    suspend fun searchByCategory(categoryId: String, page: Int, sortBy: SortBy) =
        searchService.getProductsByCategoryId(categoryId, page, sortBy)

    suspend fun getSuggestions(searchTerm: String) = searchService.getSuggestions(searchTerm)

    suspend fun getTrendingSearches() = searchService.getTrendingSearches()
}
