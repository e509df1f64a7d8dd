package product.sizes

import androidx.recyclerview.widget.DiffUtil
import com.renlelio.android.product_common.models.CellItemModel

/**
 * Either list may be left null, and it then counts as empty, with size zero.
 */
class SizeDiffCallback : DiffUtil.Callback() {

    var oldItems: List<CellItemModel>? = null
    var newItems: List<CellItemModel>? = null

    // size of the new list
    override fun getNewListSize(): Int = newItems?.size ?: 0

    // size of the old list
    override fun getOldListSize(): Int = oldItems?.size ?: 0

    // compares the items themselves
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldItems?.get(oldItemPosition) == newItems?.get(newItemPosition)

    // compares the adapter item ids
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems?.get(oldItemPosition)?.adapterItemId == newItems?.get(newItemPosition)?.adapterItemId

}
