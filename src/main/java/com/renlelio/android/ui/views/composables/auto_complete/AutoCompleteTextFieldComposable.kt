/*
 * Captures every argument of one AutoCompleteTextField call and makes that call again when invoked
 * with a Composer. selectedItem is held as the same MutableState object the caller passed in, so
 * caller and callee share one state, while the other values are fixed at construction.
 */
package com.renlelio.android.ui.views.composables.auto_complete

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.updateChangedFlags

/**
 * The fields are in the same order as the AutoCompleteTextField parameters and are passed by
 * position, so both lists must change together.
 */
class AutoCompleteTextFieldComposable(
    private val modifier: Modifier,
    private val borderWidth: Dp,
    private val title: String,
    private val enabled: Boolean,
    private val hasHeader: Boolean,
    private val label: String,
    private val description: String,
    private val backgroundColor: Long,
    private val maxItems: Int,
    private val searchResults: List<Pair<String, String>>,
    private val onTextChange: (String) -> Unit,
    private val selectedItem: MutableState<Pair<String, String>>,
    private val elevation: Int,
    private val tag: String,
    private val onSearchResultClick: (Pair<String, String>) -> Unit,
    private val changed: Int,
    private val changedDefault: Int,
    private val flags: Int
) : (Composer?, Int) -> Unit {
    /**
     * The Int argument is ignored; the flags passed on come only from the stored fields.
     */
    override fun invoke(composer: Composer?, unused: Int) {
        // Only changed has its lowest bit set before going through updateChangedFlags. changedDefault goes
        // through updateChangedFlags unchanged, and flags is passed on as it is.
        AutoCompleteTextField(
            modifier,
            borderWidth,
            title,
            enabled,
            hasHeader,
            label,
            description,
            backgroundColor,
            maxItems,
            searchResults,
            onTextChange,
            selectedItem,
            elevation,
            tag,
            onSearchResultClick,
            composer,
            updateChangedFlags(changed or 0b1),
            updateChangedFlags(changedDefault),
            flags
        )
    }
}
