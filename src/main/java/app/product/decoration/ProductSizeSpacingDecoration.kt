/*
 * Adds top spacing only to CellItemAdapter items whose cell length equals sizeLength, using
 * firstItemTopSpacing at adapter position 0 and itemTopSpacing elsewhere.
 */
package app.product.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import logging.AppLogger
import product.gallery.CellItemAdapter

class ProductSizeSpacingDecoration(
    private val itemTopSpacing: Int,
    private val firstItemTopSpacing: Int,
    private val sizeLength: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // Views without an adapter position keep zero offsets.
        if (itemPosition == RecyclerView.NO_POSITION)
            return
        val mAdapter = parent.adapter
        if (mAdapter is CellItemAdapter) {
            // A null item, or a length other than sizeLength, leaves outRect untouched.
            mAdapter.getItem(itemPosition)?.takeIf { cellItem ->
                cellItem.length == sizeLength
            }?.let {
                if (itemPosition == 0) {
                    outRect.top = firstItemTopSpacing
                } else {
                    outRect.top = itemTopSpacing
                }
            }
        } else {
            // Any other adapter type only logs and adds no spacing.
            AppLogger.log("ifSizeAdapter: adapter should be instanceof ProductSizeAdapter")
        }
    }
}
