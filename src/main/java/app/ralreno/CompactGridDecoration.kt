package app.ralreno

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class CompactGridDecoration(
    private val columnSpacing: Int,
    private val rowSpacing: Int
) : RecyclerView.ItemDecoration() {
    /**
     * Both flags are false, so every item currently gets columnSpacing on its right.
     */
    private val compactLastTwo: Boolean = false
    private val compactLastRow: Boolean = false
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        // When enabled, the last item (and the second to last one of an even count) gets no right spacing
        outRect.right = if ((!compactLastRow || itemCount % 2 != 0 || !compactLastTwo || position != itemCount - 2) &&
            (position != itemCount - 1 || !compactLastTwo)
        ) columnSpacing else 0

        outRect.bottom = rowSpacing // applies to all
    }
}
