/*
 * Defines the closed set of rows a search list can show: suggestions, history entries, trending
 * searches and two headers, so a when over SearchListItem needs no else.
 */
package app.search.model

sealed class SearchListItem {
    // search item
    data class SuggestionItemModel(
            val name: String,
            val categoryId: String,
            val department: String?,
            val facetId: String?
    ) : SearchListItem()

    // search suggestion item
    data class SearchHistoryItemModel(
            val searchTerm: String,
            val categoryId: String,
            val facetId: String,
            val department: String
    ) : SearchListItem()

    /**
     * Keeps the shown text apart from the term searched.
     */
    data class TrendingSearch(
            val displayText: String,
            val searchTerm: String
    ): SearchListItem()

    // search suggestion header item
    data object SearchHistoryHeaderModel : SearchListItem()

    // search trending header item
    data object SearchTrendingHeaderModel : SearchListItem()
}
