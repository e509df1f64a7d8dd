/*
 * A horizontal, non-reversed LinearLayoutManager that gives every item view the same fixed width.
 * The width argument is converted to pixels once at construction. It is then written into the
 * params returned by each factory override, so items built from defaults, XML attributes or
 * existing params all share it, while height stays as the superclass sets it.
 */
package com.renlelio.android.ui.recycler.layout_manager

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import resources.DimensionResources

/**
 * Unlike CustomFlexBoxLayoutManager, this takes the width before the context.
 */
class CustomLinearLayoutManager(layoutParamsWidth: Int, context: Context) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    private val itemWidth: Int = DimensionResources.toPx(context, layoutParamsWidth)

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        super.generateDefaultLayoutParams().apply {
            width = itemWidth
        }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams =
        super.generateLayoutParams(c, attrs).apply {
            width = itemWidth
        }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        super.generateLayoutParams(lp).apply {
            width = itemWidth
        }
}
