/*
 * Renders a suggestion card's body as a LazyColumn whose maximum height is capped and whose items
 * come from SearchResultsLazyContent. The class adds no logic of its own. It hands the
 * constructor's query, suggestion list and state holders straight to that content builder. Because
 * the MutableState objects are passed by reference, the content works on the caller's own state
 * instances.
 */
package com.renlelio.android.ui.views.composables.auto_complete

import callbacks.BooleanStringStringCallback

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp

/**
 * Every plain value here, such as query or suggestions, is fixed when the instance is built, so a
 * new instance is needed to show a changed list. The MutableState fields are the only way values
 * can change while it is on screen.
 */
class AutoCompleteCardContent(
    private val cardHeight: Float,
    private val showSuggestions: Boolean,
    private val suggestions: List<Pair<String, String>>,
    private val onQueryChanged: (String) -> Unit,
    private val query: String,
    private val queryState: MutableState<String>,
    private val textState: MutableState<String>,
    private val maxHeight: Float,
    private val selectedState: MutableState<Pair<String, String>>,
    private val focusManager: FocusManager,
    private val onSuggestionClicked: (Pair<String, String>) -> Unit,
    private val isLoadingState: MutableState<Boolean>
) : BooleanStringStringCallback {
    @Composable
    override fun invoke(cardScope: ColumnScope) {
        // cardHeight is read as dp and only bounds this column's height. maxHeight is a separate
        // value passed on to the content, so the two can differ.
        LazyColumn(
            modifier = Modifier.heightIn(max = cardHeight.dp),
            content = SearchResultsLazyContent(
                showSuggestions,
                suggestions,
                onQueryChanged,
                query,
                queryState,
                textState,
                maxHeight,
                selectedState,
                focusManager,
                onSuggestionClicked,
                isLoadingState
            )
        )
    }
}
