/*
 * Supplies lazy-row content as a function object on LazyListScope. Each invoke adds one item per
 * entry in colours, and ColourRowItemContent draws each one with the same selection, current
 * colour, callback, enabled flag and size name.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

import com.renlelio.android.pdp.domain.model.selection.StandardSelection
import com.renlelio.android.pdp.presentation.model.ColourItem

// Content of the colour LazyRow: one item per colour.
class ColourRowItems(
    val colours: List<ColourItem>,
    val selection: StandardSelection?,
    val colour: ColourItem?,
    val onColourSelected: (ColourItem?) -> Unit,
    val enabled: Boolean,
    val sizeName: String
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(colours) { item ->
            ColourRowItemContent(item, selection, colour, onColourSelected, enabled, sizeName)
        }
    }
}
