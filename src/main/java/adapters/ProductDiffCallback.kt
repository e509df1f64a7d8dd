/*
 * Tells the diff which changed wishlist items need only a payload update; any other pair yields
 * null.
 */
package adapters

import app.adapter.ItemDiffCallback
import wishlist.WLItemDetailUiModel

class ProductDiffCallback: ItemDiffCallback() {

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldViewType = oldList[oldItemPosition]
        val newViewType = newList[newItemPosition]

        return if (oldViewType is WLItemDetailUiModel && newViewType is WLItemDetailUiModel) {
            // For example, wanted quantity going from 1 to 2, or isShared flipping, returns the
            // payload, while both unchanged returns null.
            return if (oldViewType.wantedQuantity != newViewType.wantedQuantity ||
                oldViewType.isShared != newViewType.isShared
            )
                "WANTED_QUANTITY_PAYLOAD" else null
        } else null
    }
}
