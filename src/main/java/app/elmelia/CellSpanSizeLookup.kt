/*
 * Sets the grid span of each position by passing the length of the size adapter's item there, or
 * -1 when no item exists, to cellSizeProvider.
 */
package app.elmelia

import androidx.recyclerview.widget.GridLayoutManager
import com.renlelio.android.product_common.models.CellItemModel

class CellSpanSizeLookup(val adapterInfo: ColorSizeAdapterDelegate.ColorSizeViewHolder) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int) = adapterInfo.cellSizeProvider.getIntegerForCode(adapterInfo.sizeAdapter.getItem(position)?.length
            ?: -1)
}
