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
import com.renlelio.android.search.presentation.SearchViewModel
import com.renlelio.android.search.domain.model.SearchItem

/**
 * Maps the view model's UI state onto the search field and the results list, and forwards user
 * actions to the caller's callbacks or the view model.
 */
@Composable
fun SearchScreenComposable(
    viewModel: SearchViewModel,
    modifier: Modifier,
    onBack: () -> Unit = {},
    onSearch: () -> Unit = {},
    content: (error: Throwable, onRetry: Runnable?) -> Unit = { _, _ -> },
    onClear: () -> Unit = {},
    onQueryChange: (String) -> Unit = {},
    onSuggestionClick: (String) -> Unit = {},
    onFilterClick: (String) -> Unit = {},
) {
    // Collecting as state recomposes this screen on every new UI state.
    val uiState by viewModel.uiStateFlow.collectAsState()

    val interactionSource = androidx.compose.runtime.remember { MutableInteractionSource() }
    val focusRequester = androidx.compose.runtime.remember { FocusRequester() }
    // These are plain locals, so they reset on each recomposition. Results show only while the
    // state is ResultsState.
    var resultsToDisplay: List<SearchItem> = emptyList()
    var noResultsMessage: String? = ""
    var header = androidx.compose.runtime.remember { "" }
    // Query survives recomposition. Only suggestion results or UpdateSearchInputState overwrite
    // it, so typed text persists otherwise.
    var query by androidx.compose.runtime.remember { mutableStateOf("") }



    when (val state = uiState) {
        is SearchViewModel.UiState.SearchFocusedState -> {
            // Keyed on Unit, so focus is requested once each time this branch enters composition.
            LaunchedEffect(Unit) { focusRequester.requestFocus() }
            noResultsMessage = ""
        }
        SearchViewModel.UiState.LoadingState -> {
            onBack()
            noResultsMessage = ""
        }
        is SearchViewModel.UiState.ResultsState -> {
            // Called from composition, so it runs on every recomposition in this state.
            onSearch()
            resultsToDisplay = state.items
            // The header stays empty unless at least one suggestion item is present.
            if (resultsToDisplay.any { it is SearchItem.SuggestionItemModel }) {
                header = stringResource(R.string.suggestions_heading)
                query = state.input
            }
            // An empty result list shows the state's own message. Any results clear it.
            if (resultsToDisplay.isEmpty()) {
                onSearch()
                noResultsMessage = state.noResultsMessage
            } else {
                noResultsMessage = ""
            }
        }
        is SearchViewModel.UiState.ErrorState -> {
            // The error and optional retry action go to the caller, which renders them.
            content(state.throwable, state.runnable)
            noResultsMessage = ""

        }
        is SearchViewModel.UiState.UpdateSearchInputState -> {
            query = state.inputValue
            noResultsMessage = ""

        }
    }

    // The field sits above the results, which take the rest of the height.
    Column(modifier = modifier
        .fillMaxSize()
    ){
        SearchField(
            query = query,
            focusRequester = focusRequester,
            interactionSource = interactionSource,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AppTheme.colors.surface),
            onClear = onClear,
            onQueryChange = onQueryChange,
            onSuggestionClick = onSuggestionClick,
            onFilterClick = onFilterClick,
        )

        // Result and history clicks go straight to the view model, not to the caller's callbacks.
        SearchResultsComposable(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(AppTheme.colors.background),
            query = query,
            items = resultsToDisplay,
            header = header,
            noResultsMessage = noResultsMessage,
            onSearchItemClick = viewModel::onSearchItemClick,
            onSuggestionItemClicked = viewModel::onSuggestionItemClicked,
            onClearHistoryClicked = viewModel::onClearHistoryClicked,
        )
    }

}
