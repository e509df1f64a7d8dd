/*
 * Shows a list of color swatches through a registered swatch delegate and refreshes it by diffing
 * the old list against the new one with DiffUtil. Before each diff, the nested callback is given
 * both lists. The adapter's items are swapped before the computed updates are dispatched.
 */
package plp.adapter

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import app.adapter.BaseListAdapter
import app.analytics.helpers.SkuHelper
import app.banner4.ColorSwatchDelegate
import app.imageloading.PicassoImageLoader
import com.renlelio.android.product_common.models.NewColorSwatch

class ColorSwatchAdapter(
    picassoImageLoader: PicassoImageLoader,
    productUtils: SkuHelper
) : BaseListAdapter<List<NewColorSwatch>>(0) {

    private val diffCallback = SwatchDiffCallback()

    init {
        delegationManager + ColorSwatchDelegate(picassoImageLoader, productUtils)
    }

    fun updateItems(newItems: List<NewColorSwatch>) {
        val oldItems = items
        diffCallback.oldItems = oldItems
        diffCallback.newItems = newItems
        // Move detection is off, so a reordered swatch is dispatched as a removal plus an
        // insertion.
        val result = DiffUtil.calculateDiff(diffCallback, false)
        // Items are replaced before dispatching so that the adapter reports the new list when it
        // is notified.
        items = newItems
        result.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    class SwatchDiffCallback : DiffUtil.Callback() {
        var oldItems: List<NewColorSwatch>? = null
        var newItems: List<NewColorSwatch>? = null
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Both checks use equals, so any changed swatch counts as a different item rather than
            // an in-place content change.
            return oldItems?.get(oldItemPosition) == newItems?.get(newItemPosition)
        }
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems?.get(oldItemPosition) == newItems?.get(newItemPosition)
        }
        override fun getNewListSize() = newItems?.size ?: 0
        override fun getOldListSize() = oldItems?.size ?: 0
    }
}
