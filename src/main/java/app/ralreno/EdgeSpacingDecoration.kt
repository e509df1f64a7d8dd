/*
 * Adds horizontal padding before the first item and after the last, both equal to leftSpacing.
 */
package app.ralreno

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.account.tabs.TabSlotOne

import app.adapter.DiffListAdapter

class EdgeSpacingDecoration(
    private val leftSpacing: Int,
    adapter: TabSlotOne? = null,
) : RecyclerView.ItemDecoration() {

    private val adapter: DiffListAdapter? = adapter

    private val rightSpacing: Int = leftSpacing

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A supplied adapter's count is used in place of the layout state's count.
        val itemCount = adapter?.itemCount ?: state.itemCount

        // With one item, it is both first and last and gets both sides.
        if (position == 0) {
            outRect.left = leftSpacing
        }
        if (position == itemCount - 1) {
            outRect.right = rightSpacing
        }
    }
}
