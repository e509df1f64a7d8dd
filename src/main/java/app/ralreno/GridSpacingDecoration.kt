package app.ralreno

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * spanCount must be positive, because zero causes a division by zero in the modulo steps.
 */
class GridSpacingDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val res = view.context.resources
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        val spacing = res.getDimension(R.dimen.dimen_3).toInt()

        // With spanCount 3, positions 0, 3 and 6 fall in the first column and positions 2 and 5 in
        // the last.
        val column = position % spanCount

        if (column == 0) {
            outRect.right = spacing // First column gets right spacing
        } else if (column == spanCount - 1) {
            outRect.left = spacing // Last column gets left spacing
        } else {
            outRect.left = spacing // Middle columns get both left and right spacing
            outRect.right = spacing
        }

        // Example: with 7 items and spanCount 3, 7 % 3 = 1, so positions 0 to 5 get bottom spacing
        // and position 6 does not.
        val isBelowFirstRow = position < itemCount - (if (itemCount % spanCount == 0) spanCount else itemCount % spanCount)
        if (isBelowFirstRow) {
            outRect.bottom = spacing // Adds spacing below every row except the last
        }
    }
}
