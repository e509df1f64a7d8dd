/*
 * Spaces the list through RecyclerView's item offsets; each attachTo call adds the decoration to
 * the given list.
 */
package carousel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces a horizontal image carousel: a gap after every image but the last. */
class CarouselDecorator : RecyclerView.ItemDecoration() {

    fun attachTo(recyclerView: RecyclerView) = recyclerView.addItemDecoration(this)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val isLast = position == (parent.adapter?.itemCount ?: 0) - 1
        // The gap scales with density: 8 dp at density 2.75 gives 22 px. The last item gets none,
        // and so does a view with no adapter position when the list is empty, since both positions
        // equal -1.
        outRect.right = if (isLast) 0 else (GAP_DP * view.resources.displayMetrics.density).toInt()
    }

    private companion object {
        const val GAP_DP = 8
    }
}
