/*
 * Fills a LazyListScope with the suggestion list: an optional sticky header, then one selectable
 * row per search result while the search text is non-empty. The header, rows and handlers share
 * the caller's MutableStates, so they read current values at composition or click time rather than
 * copies taken at construction.
 */
package com.renlelio.android.ui.views.composables.auto_complete

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.material3.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Dp
import app.compose.AppTheme

class SearchResultsLazyContent(
    private val hasHeader: Boolean,
    private val searchResults: List<Pair<String, String>>,
    private val onTextChange: (String) -> Unit,
    private val title: String,
    private val headerTitleState: MutableState<String>,
    private val toSearchState: MutableState<String>,
    private val borderWidth: Dp,
    private val selectedItemState: MutableState<Pair<String, String>>,
    private val focusManager: FocusManager,
    private val onSearchResultClick: (Pair<String, String>) -> Unit,
    private val expandedState: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyListScope: LazyListScope) {
        // Because the header is sticky, it stays pinned at the top while the rows scroll beneath
        // it.
        if (hasHeader) lazyListScope.stickyHeader {
            ToolbarTitle(
                headerTitleState.value ?: "",
                remember(onTextChange, title) {
                    {
                        onTextChange(toSearchState.value)
                        headerTitleState.value = title
                    }
                }
            )
        }
        // With empty search text no rows are emitted, though the header still shows when hasHeader
        // is true.
        if (toSearchState.value.isNotEmpty()) {
            // Rows follow list order. With 3 results lastIndex is 2, so dividers follow rows 0 and
            // 1 only.
            lazyListScope.itemsIndexed(
                searchResults
            ) { index, pair ->
                SelectableTitleRow(
                    pair.second,
                    SuggestionSelectionHandler(
                        selectedItemState,
                        pair,
                        hasHeader,
                        focusManager,
                        onSearchResultClick,
                        headerTitleState,
                        toSearchState,
                        expandedState
                    )
                )
                // Dividers go only between rows, not after the last one.
                if (index < searchResults.lastIndex) Divider(
                    modifier = Modifier.padding(horizontal = AppTheme.spacing.small),
                    thickness = borderWidth,
                    color = AppTheme.colors.divider
                )
            }
        }
    }
}
