/*
 * Separates rows with a drawable: every row after the first is pushed down by the drawable's
 * height, and onDraw paints the drawable into that gap below each attached child. Per-view tags
 * can suppress or inset a line.
 */
package app.ralreno

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DrawableDividerDecoration(
    private val divider: Drawable,
    private val showLastDivider: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Position 0 gets no top gap, since nothing sits above it.
        if (parent.getChildAdapterPosition(view) == 0) {
            return
        }
        outRect.top = divider.intrinsicHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // When showLastDivider is false, the loop stops one child early.
        val childCount = if (showLastDivider) parent.childCount else parent.childCount - 1
        // Children are the attached views, so the skipped one is the last on screen, not
        // necessarily the adapter's last item.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val shouldDrawView = child.getTag(R.id.should_draw_divider) as Boolean?
            if (shouldDrawView != null && !shouldDrawView) continue
            // The start inset is applied to both ends, narrowing the line symmetrically.
            val insetStart = child.getTag(R.id.divider_inset_start) as Int? ?: 0
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left + insetStart, top, right - insetStart, bottom)
            divider.draw(canvas)
        }
    }
}
