/*
 * Builds divider decorations for a RecyclerView. Each item gets a bottom offset of the
 * border_width dimension in pixels, and onDraw fills that gap under each visible child with the
 * given colour. Both the offset and the drawing skip views with no adapter position, or with a
 * position past the adapter's item count.
 */
package decoration

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.R

/**
 * The item decorations of the saved-item and wish-list lists: a divider line of a given colour
 * under each item the adapter holds.
 */
class DecorationFactory(context: Context) {

    val resources: Resources = context.resources

    fun provideListItemDecoration(adapter: RecyclerView.Adapter<*>, @ColorInt color: Int): RecyclerView.ItemDecoration =
        DividerDecoration(adapter, color, resources.getDimensionPixelSize(R.dimen.border_width))

    /**
     * Returns the same kind of decoration as provideListItemDecoration, a new instance per call.
     */
    fun getDivider(adapter: RecyclerView.Adapter<*>, @ColorInt color: Int): RecyclerView.ItemDecoration =
        provideListItemDecoration(adapter, color)

    private class DividerDecoration(
        private val adapter: RecyclerView.Adapter<*>,
        @ColorInt color: Int,
        private val thickness: Int
    ) : RecyclerView.ItemDecoration() {

        private val paint = Paint().apply { this.color = color }

        private fun holdsItem(parent: RecyclerView, view: View): Boolean {
            val position = parent.getChildAdapterPosition(view)
            // NO_POSITION means the view has no known adapter position, so it gets neither a gap
            // nor a line.
            return position != RecyclerView.NO_POSITION && position < adapter.itemCount
        }

        override fun getItemOffsets(outRect: android.graphics.Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (holdsItem(parent, view)) {
                outRect.bottom = thickness
            }
        }

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (index in 0 until parent.childCount) {
                val child = parent.getChildAt(index)
                if (holdsItem(parent, child)) {
                    // The rectangle spans the child's width in the gap that getItemOffsets
                    // reserved. With a bottom of 200 and a thickness of 2, it covers 200 to 202.
                    canvas.drawRect(
                        child.left.toFloat(),
                        child.bottom.toFloat(),
                        child.right.toFloat(),
                        (child.bottom + thickness).toFloat(),
                        paint
                    )
                }
            }
        }
    }
}
