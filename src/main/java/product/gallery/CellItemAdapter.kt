/*
 * Lists CellItemModel sizes through a size-row delegate and a size-header delegate, both
 * registered on the base adapter's delegationManager. submitItems diffs each new list against the
 * current items with SizeDiffCallback, without move detection.
 */
package product.gallery

import androidx.recyclerview.widget.DiffUtil
import app.adapter.BaseListAdapter
import com.renlelio.android.product_common.models.CellItemModel
import product.sizes.SizeAdapterDelegate
import product.sizes.SizeDiffCallback
import product.sizes.SizeHeaderAdapterDelegate

class CellItemAdapter(
    onSizeClick: (size: CellItemModel?) -> Unit,
    optionRebrandEnabled: Boolean
): BaseListAdapter<List<CellItemModel>>(0) {
    val sizeDelegate =
        SizeAdapterDelegate(
            onSizeClick,
            optionRebrandEnabled
        )
    init {
        delegationManager.addDelegate(sizeDelegate)
        delegationManager.addDelegate(SizeHeaderAdapterDelegate())
    }

    override fun getItemId(position: Int): Long {
        // A missing item or a null adapterItemId yields 0, so such rows share one id.
        return getItem(position)?.adapterItemId?.toLong() ?: 0L
    }

    fun getItem(position: Int) : CellItemModel? {
        return items?.get(position)
    }

    fun submitItems(items: List<CellItemModel>) {
        diffCallback.oldItems = itemsOrNull()
        diffCallback.newItems = items
        val diffResult = DiffUtil.calculateDiff(diffCallback, false)
        // Items are swapped after the diff is computed but before dispatch, so the resulting
        // notifications rebind against the new list.
        this.items = items
        diffResult.dispatchUpdatesTo(this)
    }

    val diffCallback = SizeDiffCallback()
}
