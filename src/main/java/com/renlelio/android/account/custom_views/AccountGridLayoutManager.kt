package com.renlelio.android.account.custom_views

import androidx.recyclerview.widget.GridLayoutManager

class AccountGridLayoutManager(spanCount: Int, orientation: Int) : GridLayoutManager(spanCount, orientation) {
    /**
     * With both directions false, items beyond the bounds are never scrolled into view by this
     * list.
     */
    override fun canScrollVertically() = false

    override fun canScrollHorizontally() = false
}
