/*
 * Grid layout manager that reports no scrolling in either direction; the false passed up turns off
 * reverse layout.
 */
package com.renlelio.android.account.custom_views

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class AccountGridLayoutManager(context: Context, spanCount: Int, orientation: Int) : GridLayoutManager(context, spanCount, orientation, false) {
    override fun canScrollVertically() = false

    override fun canScrollHorizontally() = false
}
