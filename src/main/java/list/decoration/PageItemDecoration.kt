/*
 * Spaces page items in a RecyclerView backed by a DiffListAdapter and pads the list at the sides.
 * On the first offset request for a valid position, it sets side padding on the parent and turns
 * off padding and child clipping. After that, regular items get top, bottom and half-spacing side
 * offsets, while full-screen items get negative side offsets that cancel the padding.
 */
package list.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DiffListAdapter
import app.layout.LayoutSpec

open class PageItemDecoration(
    spacing: Int,
    private val topSpacing: Int,
    private val bottomSpacing: Int,
    private val pageAdapter: DiffListAdapter,
    private val sidePadding: Int,
) : RecyclerView.ItemDecoration() {

    private var paddingPending = true
    /**
     * Each neighbour adds half, so two adjacent items are one full spacing apart: spacing 16 gives
     * 8 per side, and an odd 15 rounds down to 7.
     */
    private val halfSpacing = spacing / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position >= (pageAdapter.itemsOrNull()
                ?.size ?: 0)
        ) {
            return
        }
        // The flag makes this happen only once per decoration instance.
        if (paddingPending) {
            (parent as RecyclerView)?.apply {
                clipToPadding = false
                clipChildren = false
                setPadding(sidePadding, 0, sidePadding, 0)
            }
            paddingPending = false
        }
        if (pageAdapter.itemsOrNull()?.get(position)?.isFullScreenSize == true) {
            // Full-screen items stretch back over the parent's side padding
            if (this !is LayoutSpec) {
                outRect.left = -sidePadding
                outRect.right = -sidePadding
            }
        } else {
            outRect.top = topSpacing
            outRect.bottom = bottomSpacing
            outRect.left = halfSpacing
            outRect.right = halfSpacing
        }
    }
}
