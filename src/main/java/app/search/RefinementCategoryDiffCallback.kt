/*
 * Supplies a change payload for refinement category rows, so an expand or collapse can be bound
 * partially instead of fully rebound.
 */
package app.search

import app.adapter.ItemDiffCallback
import app.plp.model.FacetUiModel

class RefinementCategoryDiffCallback : ItemDiffCallback() {

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Returns true only when both rows are category items, the expansion flipped, the title is
        // the same and the subtitle differs; any other case gives null, which means a full rebind.
        // The casts rely on rows of this type being FacetUiModel.
        return if (oldItem.type == "REFINEMENT_CATEGORY_ITEM" && newItem.type == "REFINEMENT_CATEGORY_ITEM") {
            val oldItemUiModel = oldItem as FacetUiModel
            val newItemUiModel = newItem as FacetUiModel
            if (oldItemUiModel.isExpanded != newItemUiModel.isExpanded
                    && oldItemUiModel.title == newItemUiModel.title
                    && oldItemUiModel.getSubtitle() != newItemUiModel.getSubtitle()) true
                    else null
        } else null
    }
}
