package com.renlelio.android.category.presentation.departments

import android.view.View
import category.model.CategoryUiModel
import com.renlelio.android.ui.model.ChipModel
import com.renlelio.android.ui.views.JLChipGroupView

/**
 * Click listener for a category tile (kind 0) or for a chip of a [JLChipGroupView] (any other kind).
 */
class ItemClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Unchecked casts: a kind, target or payload that don't match throw
                // ClassCastException on click, not at construction. Any non-zero kind is treated
                // as a chip.
                val listener = target as (CategoryUiModel) -> Unit
                listener.invoke(payload as CategoryUiModel)
            }
            else -> {
                val group = target as JLChipGroupView
                val chip = payload as ChipModel<*>
                (group.onClicked as (ChipModel<*>) -> Unit).invoke(chip)
            }
        }
    }
}
