/*
 * Renders the search panel as a lazily composed list, with an empty-result message below it. Each
 * SearchListItem subtype maps to either a section header or a row. Clicks on history and trending
 * rows share one callback, and suggestion rows use their own.
 */
package com.renlelio.android.search.presentation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.search.model.SearchListItem
import com.renlelio.android.search.presentation.SearchHeader

@Composable
public fun SearchResultsComposable(
  keyword: String,
  searchItems: List<SearchListItem>,
  suggestionsContentDescription: String,
  noResultMessage: String,
  modifier: Modifier = Modifier,
  onSearchItemClick: (SearchListItem) -> Unit = { it },
  onSearchSuggestionClicked: (SearchListItem.SuggestionItemModel) -> Unit = {  },
  onClearHistoryClicked: () -> Unit = {},
) {
  Column(modifier = modifier.fillMaxWidth()) {
    LazyColumn(
        modifier = Modifier
            .semantics {
              // Gives accessibility services one caller-supplied label for the whole list.
              contentDescription = suggestionsContentDescription
            }
    ) {
      items(searchItems) { searchListItem ->
        when (searchListItem) {
          is SearchListItem.SearchHistoryHeaderModel -> {
            // Only the recent-searches header gets an action, wired to clear history; the trending
            // header passes false instead.
            SectionHeader(
                title = SearchHeader.RECENT_SEARCHES.title,
                onAction = onClearHistoryClicked
            )
          }
          is SearchListItem.SearchTrendingHeaderModel -> {
            SectionHeader(SearchHeader.TRENDING_SEARCHES.title, false)
          }
          is SearchListItem.SearchHistoryItemModel -> {
            SuggestionRow(
                model = searchListItem, onItemClick = onSearchItemClick
            )
          }
          is SearchListItem.TrendingSearch -> {
            SuggestionRow(
                model = searchListItem, onItemClick = onSearchItemClick
            )
          }
          is SearchListItem.SuggestionItemModel -> {
            // Suggestions also receive the current keyword so the row can highlight it.
            HighlightSuggestionRow(
                model = searchListItem,
                onItemClick = onSearchSuggestionClicked,
                keyword = keyword,
            )
          }
        }
      }
    }
    // Sits below the list in the same Column and gets only the message text, with no item count or
    // keyword.
    EmptyMessageView(noResultMessage, Modifier)
  }
}
