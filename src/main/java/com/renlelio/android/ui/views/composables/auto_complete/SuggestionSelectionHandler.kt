/*
 * Handles a tap on one suggestion. It records the tapped pair in the shared selection state, then
 * either copies the pair's second value into the address field or fills the search field and
 * collapses the list. In both cases it then passes the pair to the caller's onSelected callback.
 */
package com.renlelio.android.ui.views.composables.auto_complete

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class SuggestionSelectionHandler(
    private val selectedPairState: MutableState<Pair<String, String>>,
    private val selectedPair: Pair<String, String>,
    private val isAddressSearch: Boolean,
    private val focusManager: FocusManager,
    private val onSelected: (Pair<String, String>) -> Unit,
    private val addressTextState: MutableState<String>,
    private val searchTextState: MutableState<String>,
    private val expandedState: MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(title: String) {
        // This write must come first because the address check below reads the selection back from
        // the state rather than from selectedPair.
        selectedPairState.value = selectedPair
        // An address group keeps the list open and searches inside it; any other pick fills the field and closes the list
        if (isAddressSearch && selectedPairState.value.second.contains("Addresses")) {
            addressTextState.value = selectedPair.second
        } else {
            searchTextState.value = title
            expandedState.value = false
            focusManager.clearFocus(false)
        }
        // This runs on both branches, after the field and list writes, so the callback already
        // sees the updated state.
        onSelected.invoke(selectedPair)
    }
}
