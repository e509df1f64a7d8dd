/*
 * Reserves space after list items and draws divider lines around each visible child of a
 * RecyclerView. getItemOffsets looks items up through the supplied block on each call and gives
 * bottom spacing, plus right spacing for grid cells not closing a row, to every item whose type is
 * outside a fixed set of banner and header types. onDrawOver then draws a right and a bottom line
 * along each attached child's decorated bounds, and a top line when showEdges is set. The stroke
 * paint is built lazily on the first draw and reused afterwards.
 */
package list.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.stub.ViewTypes

class ItemDividerDecoration(
    private val dividerWidth: Int,
    private val bottomSpacing: Int,
    private val dividerColor: Int,
    private val getItemsBlock: () -> List<ViewTypes>?,
    val showEdges: Boolean,
    val showOuterEdge: Boolean,
) : RecyclerView.ItemDecoration() {
    /**
     * Cached stroke paint; null until getDividerPaint first runs.
     */
    private var dividerPaint: Paint? = null

    /**
     * Builds the paint once, with the divider width as stroke width, and caches it so every line
     * in every draw pass shares one Paint.
     */
    private fun getDividerPaint(): Paint {
        return dividerPaint ?: run {
            val dividerPaint = Paint()
            dividerPaint.strokeWidth = dividerWidth.toFloat()
            dividerPaint.style = Paint.Style.STROKE
            dividerPaint.color = dividerColor
            this.dividerPaint = dividerPaint
            dividerPaint
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A null list from the block is treated as empty, so no item gets offsets.
        val items = getItemsBlock() ?: emptyList()
        // RecyclerView clears outRect before calling this, so positions outside the list and the
        // listed banner and header types keep zero offsets.
        if (position != RecyclerView.NO_POSITION && position < items.size && items[position] != null
            && items[position].type != "DIOR_BANNER"
            && items[position].type != "ANYDAY_BANNER"
            && items[position].type != "AR_BANNER"
            && items[position].type != "CHANEL_BANNER"
            && items[position].type != "SPECIAL_BANNER"
            && items[position].type != "CITRUS_BANNER"
            && items[position].type != "HEADER_RESULTS_ITEM"
            && items[position].type != "CHRISTMAS_BANNER"
            && items[position].type != "MEMBERS_WEEK_BANNER"
            && items[position].type != "APP_ONLY_BEAUTY_BANNER"
        ) {
            // Full-width items get only bottom spacing, because no column divider sits beside
            // them.
            if (items[position].isFullScreenSize) {
                outRect.bottom = bottomSpacing
            } else {
                val layoutManager = parent.layoutManager
                if (layoutManager is GridLayoutManager) {
                    val spanCount = layoutManager.spanCount
                    // The column is inferred from position alone, counting one span per item: with
                    // spanCount 3, positions 0 and 1 get a right offset, and position 2 gives (2 +
                    // 1) % 3 == 0, so it gets none.
                    if (spanCount > 1 && (position + 1) % spanCount != 0) {
                        outRect.right = dividerWidth
                    }
                }
                outRect.bottom = bottomSpacing
            }
        }
    }

    /**
     * Runs after the children are drawn, so the lines sit on top of item content.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // index is the order among attached children, not the adapter position, so it restarts at
        // 0 for whichever view is first on screen.
        parent.children.forEachIndexed { index, view ->
            val rOld = Rect().also { rect ->
                parent.getDecoratedBoundsWithMargins(view, rect)
            }
            // The decorated bounds include the offsets reserved in getItemOffsets, so the right
            // line falls on the outer edge of the reserved space.
            val xRight = rOld.right.toFloat()
            var yBottom = rOld.bottom.toFloat()
            var yTop = rOld.top.toFloat()
            canvas.drawLine(xRight, yBottom, xRight, yTop, getDividerPaint())
            val rOld2 = Rect().also { rect ->
                parent.getDecoratedBoundsWithMargins(view, rect)
            }
            var xLeft = rOld2.left.toFloat()
            yBottom = rOld2.bottom.toFloat()
            val xRight2 = rOld2.right.toFloat()
            // The bottom line spans the full decorated width, including any right offset.
            canvas.drawLine(xLeft, yBottom, xRight2, yBottom, getDividerPaint())
            // A top line is drawn only when showEdges is set, and showOuterEdge decides whether
            // the first attached child gets one too.
            if (showEdges) {
                if (showOuterEdge) {
                    val rOld3 = Rect().also { rect ->
                        parent.getDecoratedBoundsWithMargins(view, rect)
                    }
                    xLeft = rOld3.left.toFloat()
                    yTop = rOld3.top.toFloat()
                    val xRight3 = rOld3.right.toFloat()
                    canvas.drawLine(xLeft, yTop, xRight3, yTop, getDividerPaint())
                } else {
                    // Without the outer edge, the first child gets no top line
                    if (index != 0) {
                        // After scrolling, the first attached child need not be adapter position
                        // 0.
                        val rOld3 = Rect().also { rect ->
                            parent.getDecoratedBoundsWithMargins(view, rect)
                        }
                        xLeft = rOld3.left.toFloat()
                        yTop = rOld3.top.toFloat()
                        val xRight4 = rOld3.right.toFloat()
                        canvas.drawLine(xLeft, yTop, xRight4, yTop, getDividerPaint())
                    }
                }
            }
        }
    }

}
