/*
 * Stand-in for FastScroll by L4 Digital (com.l4digital.fastscroll:fastscroll), which no registry serves here:
 * a RecyclerView that can be scrolled fast by dragging along its right edge, and the section-indexer type its
 * adapters implement to name the section of a position.
 */
package com.l4digital.fastscroll

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class FastScroller {
    fun interface SectionIndexer {
        fun getSectionText(position: Int): String
    }
}

open class FastScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private var dragging = false

    /** The section name of the first shown item, when the adapter names sections. */
    val currentSectionText: String?
        get() {
            val indexer = adapter as? FastScroller.SectionIndexer ?: return null
            val first = getChildAt(0)?.let { getChildAdapterPosition(it) } ?: return null
            return if (first == NO_POSITION) null else indexer.getSectionText(first)
        }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) dragging = event.x >= width - edgeWidth()
        return dragging || super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragging) return super.onTouchEvent(event)
        val count = adapter?.itemCount ?: 0
        if (count > 0 && height > 0) {
            val position = (event.y / height * count).toInt().coerceIn(0, count - 1)
            scrollToPosition(position)
        }
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) dragging = false
        return true
    }

    private fun edgeWidth() = 24 * resources.displayMetrics.density
}
