/*
 * Sizes every item of a LinearLayoutManager list to an equal share of the screen width. The width
 * is computed once in init from the display size and the gutter. Each of the three layout-params
 * factories then puts it on the params it returns, so children get it whichever way RecyclerView
 * creates their params.
 */
package com.renlelio.android.views.save_for_later

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.R

class SaveForLaterLayoutManager(
    context: Context,
    @RecyclerView.Orientation orientation: Int,
    spanCount: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private val gutter = context.resources.getDimension(R.dimen.gutter_3_4).toInt()
    private val itemWidth: Int

    /**
     * For a 1080px display, a 24px gutter and spanCount 3, itemWidth is (1080 - 48) / 3 = 344;
     * spanCount must not be 0.
     */
    init {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay
        val point = Point()
        display.getSize(point)

        // Screen width minus both side gutters, shared between spanCount items
        itemWidth = (point.x - gutter * 2) / spanCount
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return super.generateDefaultLayoutParams().apply { width = itemWidth }
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(c, attrs).apply { width = itemWidth }
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return super.generateLayoutParams(lp).apply { width = itemWidth }
    }
}
