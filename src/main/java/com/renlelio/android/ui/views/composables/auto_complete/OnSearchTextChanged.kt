/*
 * Handles each edit of the search text: it clears the selection and stores the text in toSearch.
 * Only from minLength characters on does it call onTextChange and expand the list.
 */
package com.renlelio.android.ui.views.composables.auto_complete

import androidx.compose.runtime.MutableState

class OnSearchTextChanged(
    private val selectedItem: MutableState<Pair<String, String>>,
    private val minLength: Int,
    private val onTextChange: (String) -> Unit,
    private val toSearch: MutableState<String>,
    private val expanded: MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(s: String) {
        //throw new users selection if they start typing.
        selectedItem.value = Pair("", "")
        // With minLength 3, "ab" stays collapsed without a search, while "abc" calls onTextChange.
        if (s.length < minLength) {
            toSearch.value = s
            expanded.value = false
        } else if (s.isNotEmpty()) {
            toSearch.value = s
            onTextChange(s)
            expanded.value = true
        } else {
            // This branch is reached only for empty text when minLength is 0 or less.
            toSearch.value = ""
            expanded.value = false
        }
    }
}
