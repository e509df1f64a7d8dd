/*
 * Adds right and top spacing to RecyclerView items whose R.id.cell_type tag differs from
 * cellTypeTag, while matching items keep zero offsets. A view with no tag is only logged and gets
 * no spacing.
 */
package app.product.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.R
import logging.AppLogger

class CellTypeSpacingDecoration(
    private val rightSpacing: Int,
    private val topSpacing: Int,
    private val cellTypeTag: Int
) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val cellType = view.getTag(R.id.cell_type) as Int?
        if (cellType == null) {
            AppLogger.log("Cell size undefine.")
        } else {
            if (cellType != cellTypeTag) {
                outRect.right = rightSpacing
                outRect.top = topSpacing
            }
        }
    }
}
