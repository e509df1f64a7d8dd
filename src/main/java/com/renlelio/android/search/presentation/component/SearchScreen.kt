/*
 * Renders the search screen by collecting the view model's UI state and turning each state into a
 * result list, a no-results message, a suggestions header and the query text, then shows a search
 * field above a results list. State changes also call the host's callbacks: Loading calls
 * showLoading, Results calls hideProgress, Error goes to handleError and SearchFocused focuses the
 * field. The field's own events go to the passed lambdas, while result clicks go back to the view
 * model.
 */
package com.renlelio.android.search.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import app.compose.AppTheme
import app.search.model.SearchListItem
import com.renlelio.android.search.presentation.SearchViewModel

@Composable
fun SearchScreenComposable(
    viewModel: SearchViewModel,
    modifier: Modifier,
    showLoading: () -> Unit = {},
    hideProgress: () -> Unit = {},
    handleError: (error: Throwable?, onRetry: Runnable?) -> Unit = { _, _ -> },
    barcodeImageClicked: () -> Unit = {},
    performSearch: (String) -> Unit = {},
    onTextChanged: (String) -> Unit = {},
    onResume: (String) -> Unit = {},
) {
    // Each new uiState emission recomposes the screen, and the when block below runs again for the
    // current state.
    val uiState by viewModel.uiState.collectAsState()

    val interactionSource = androidx.compose.runtime.remember { MutableInteractionSource() }
    // Remembered so SearchField and the focus effect use the same requester instance across
    // recompositions.
    val focusRequester = androidx.compose.runtime.remember { FocusRequester() }
    // These plain locals reset on every recomposition, so the list and message only reflect the
    // current state; for example, Loading shows an empty list.
    var resultsToDisplay: List<SearchListItem> = emptyList()
    var noResultsMessage = ""
    // The assignment below does not survive recomposition, so header holds the suggestions heading
    // only while the current Results contain a suggestion item.
    var header = androidx.compose.runtime.remember { "" }
    // Query survives recomposition. Only suggestion results or UpdateSearchInput overwrite it, so
    // typed text persists otherwise.
    var query by androidx.compose.runtime.remember { mutableStateOf("") }



    when (val state = uiState) {
        is SearchViewModel.UiState.SearchFocused -> {
            // Keyed on Unit, so focus is requested once while this branch stays composed; leaving
            // SearchFocused and entering it again requests focus again.
            LaunchedEffect(Unit) { focusRequester.requestFocus() }
            noResultsMessage = ""
        }
        SearchViewModel.UiState.Loading -> {
            // Called during composition, so it runs on every recomposition while the state stays
            // Loading.
            showLoading()
            noResultsMessage = ""
        }
        is SearchViewModel.UiState.Results -> {
            hideProgress()
            resultsToDisplay = state.items
            if (resultsToDisplay.any { it is SearchListItem.SuggestionItemModel }) {
                header = stringResource(R.string.suggestions_heading)
                // With suggestions present, the field shows the input those suggestions were built
                // for.
                query = state.input
            }
            if (resultsToDisplay.isEmpty()) {
                hideProgress()
                noResultsMessage = state.noResultsMessage
            } else {
                noResultsMessage = ""
            }
        }
        is SearchViewModel.UiState.Error -> {
            // Keyed on the state, so the error is reported once per distinct Error value rather
            // than on every recomposition.
            LaunchedEffect(state) { handleError(state.throwable, state.runnable) }
            noResultsMessage = ""

        }
        is SearchViewModel.UiState.UpdateSearchInput -> {
            query = state.inputValue
            noResultsMessage = ""

        }
    }

    Column(modifier = modifier
        .fillMaxSize()
    ){
        // Text edits go to onTextChanged and do not write query; query only changes through the
        // Results and UpdateSearchInput branches above.
        SearchField(
            keyword = query,
            searchFocusRequester = focusRequester,
            searchInteractionSource = interactionSource,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AppTheme.colors.surface),
            onIconClick = barcodeImageClicked,
            onSearch = performSearch,
            onValueChange = onTextChanged,
            onResume = onResume,
        )

        // Unlike the field, whose events go to the caller's lambdas, item, suggestion and
        // clear-history clicks are sent to the view model.
        SearchResultsComposable(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(AppTheme.colors.background),
            keyword = query,
            searchItems = resultsToDisplay,
            suggestionsContentDescription = header,
            noResultMessage = noResultsMessage,
            onSearchItemClick = viewModel::onSearchItemClick,
            onSearchSuggestionClicked = viewModel::onSuggestionItemClicked,
            onClearHistoryClicked = viewModel::onClearHistoryClicked,
        )
    }

}
