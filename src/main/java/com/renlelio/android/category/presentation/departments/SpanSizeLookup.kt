/*
 * Sets grid span sizes from the fragment adapter's current items.
 */
package com.renlelio.android.category.presentation.departments

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpanSizeLookup(val fragment: DepartmentsFragment, val fullScreenSpan: Int) :
    GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        if (position == RecyclerView.NO_POSITION) return 1
        val items = fragment.adapter.items
        // A null item list or item, or an item that is not full-screen, gets 1; with
        // fullScreenSpan 2, a full-screen item spans 2.
        val item = items?.get(position)
        return if (item != null && item.isFullScreenSize) fullScreenSpan else 1
    }
}
