/*
 * Reserves and paints a thin line under each row when both that row and the next are category or
 * sub-category rows. getItemOffsets and onDraw run the same pair test on the adapter's items, so
 * each line lands in the gap reserved for it, painted beneath the child views.
 */
package app.ralreno

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.ui.compose2.getColorInt
import app.util2.dpToPx

import app.adapter.DiffListAdapter
import app.ui.stub.ViewTypes

/**
 * Puts a 1dp grey divider between adjacent category rows. The adapter must be a DiffListAdapter
 * or the casts will throw.
 */
class CategoryDividerDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Built once and reused for every rectangle drawn.
     */
    private val paint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = context.getColorInt(R.color.light_grey_20)
    }
    /**
     * The 1dp value converted once at construction and truncated to whole pixels by toInt.
     */
    private val dividerHeight: Int = context.dpToPx(1f).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter as DiffListAdapter
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position gets no offset.
        if (position == RecyclerView.NO_POSITION) {
            outRect.setEmpty()
            return
        }
        val currentItem = adapter.items?.get(position) as ViewTypes
        // The last item has no successor, so nextItem is null and never counts as a category row.
        val nextItem =
            if (adapter.itemCount > position + 1) adapter.items?.getOrNull(position + 1) as ViewTypes else null
        val isCurrentItemCategoryItem = currentItem.isCategoryRow()
        val isNextItemCategoryItem = nextItem.isCategoryRow()
        // Example: for CATEGORY, SUB_CATEGORY, BANNER only the first row gets the bottom gap.
        if (isCurrentItemCategoryItem && isNextItemCategoryItem) {
            outRect.set(0, 0, 0, dividerHeight)
            return
        }
        outRect.setEmpty()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val adapter = parent.adapter as DiffListAdapter
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val currentItem = adapter.items?.get(position) as ViewTypes
            val nextItem =
                if (adapter.itemCount > position + 1) adapter.items?.getOrNull(position + 1) as ViewTypes else null
            val isCurrentItemCategoryItem = currentItem.isCategoryRow()
            val isNextItemCategoryItem = nextItem.isCategoryRow()
            // The line is inset 16dp from both child edges and starts at the child's bottom,
            // inside the reserved gap.
            val offset = context.dpToPx(16f).toInt()
            if (isCurrentItemCategoryItem && isNextItemCategoryItem) {
                c.drawRect(
                    child.left.toFloat() + offset,
                    child.bottom.toFloat(),
                    child.right.toFloat() - offset,
                    child.bottom.toFloat() + dividerHeight,
                    paint
                )
            }
        }
    }

    /**
     * A null receiver compares its null type to each string and yields false.
     */
    private fun ViewTypes?.isCategoryRow(): Boolean =
        this?.type == "SUB_CATEGORY" ||
                this?.type == "CATEGORY"
}
