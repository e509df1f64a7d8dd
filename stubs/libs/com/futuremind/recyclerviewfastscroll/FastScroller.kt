/*
 * Stand-in for recycler-fast-scroll by Future Mind (com.futuremind.recyclerfastscroll:fastscroll), which no
 * registry serves here: a bar beside a RecyclerView; dragging along it scrolls the list to the same share of its
 * items.
 */
package com.futuremind.recyclerviewfastscroll

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class FastScroller @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var recyclerView: RecyclerView? = null

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val list = recyclerView ?: return super.onTouchEvent(event)
        val count = list.adapter?.itemCount ?: 0
        if (count > 0 && height > 0) {
            val position = (event.y / height * count).toInt().coerceIn(0, count - 1)
            list.scrollToPosition(position)
        }
        return true
    }
}
