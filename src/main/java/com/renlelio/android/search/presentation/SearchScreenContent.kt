/*
 * Turns a SearchFragment into a content lambda that receives padding and passes it to the search
 * screen composable. It wires each user action back to the fragment, except keyword change and
 * clear-search, which go straight to the view model.
 */
package com.renlelio.android.search.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renlelio.android.search.presentation.component.SearchScreenComposable

fun SearchScreenContent(
    fragment: SearchFragment
): @Composable (PaddingValues) -> Unit {
    // The arguments after viewModel are positional, so their order must match
    // SearchScreenComposable's parameter order.
    return { paddingValues ->
        SearchScreenComposable(
            viewModel = fragment.viewModel.value,
            Modifier.padding(paddingValues),
            fragment::onSearchItemClick,
            fragment::onSearchSuggestionClick,
            fragment::onClearHistoryClick,
            fragment::onSearch,
            fragment.viewModel.value::onKeywordChange,
            fragment::onBackClick,
            fragment.viewModel.value::onClearSearch
        )
    }
}
