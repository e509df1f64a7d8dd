/*
 * A FlexboxLayoutManager that forces every item view to one fixed width. The width passed in is
 * converted to pixels once, at construction. Each of the three layout-params factories that
 * RecyclerView may call sends its result through applyItemWidth, so items get that width however
 * their params were created.
 */
package com.renlelio.android.ui.recycler.layout_manager

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import resources.DimensionResources

class CustomFlexBoxLayoutManager(context: Context, layoutParamsWidth: Int) : FlexboxLayoutManager(context) {
    private val itemWidth: Int = DimensionResources.toPx(context, layoutParamsWidth)

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        super.generateDefaultLayoutParams().apply {
            applyItemWidth(this)
        }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams =
        super.generateLayoutParams(c, attrs).apply {
            applyItemWidth(this)
        }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        super.generateLayoutParams(lp).apply {
            applyItemWidth(this)
        }

    /**
     * Changes the params in place. Only Flexbox LayoutParams also get flexGrow 0, which keeps a
     * flex line from stretching items past itemWidth to fill leftover space. Params of any other
     * type get only the width.
     */
    private fun applyItemWidth(layoutParams: RecyclerView.LayoutParams) {
        // Overwrite the width of the itemViews with the given value "layoutParamsWidth"
        layoutParams.width = itemWidth
        // Flexbox layout params additionally get their flex value reset
        (layoutParams as? LayoutParams)?.flexGrow = 0f
    }
}
