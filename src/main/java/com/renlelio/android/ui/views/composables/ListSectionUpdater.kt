/*
 * Keeps every argument of a SortMenuSelector.showSortMenu call so that invoking it with a Composer
 * repeats that call with the same values.
 */
package com.renlelio.android.ui.views.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ListSectionUpdater(
    val list: List<String>,
    val selectedIndex: Int,
    val visibleCount: Int,
    val modifier: Modifier,
    val enabled: Boolean,
    val expanded: Boolean,
    val spacing: Float,
    val onClick: (Int) -> Unit,
    val changed: Int,
    val flags: Int
) : (Composer, Int) -> Unit {

    /**
     * The stored changed value is passed with its lowest bit set, through updateChangedFlags,
     * while flags goes through as stored.
     */
    override fun invoke(composer: Composer, restartFlags: Int) {
        SortMenuSelector.showSortMenu(
            list,
            selectedIndex,
            visibleCount,
            modifier,
            enabled,
            expanded,
            spacing,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            flags
        )
    }
}
