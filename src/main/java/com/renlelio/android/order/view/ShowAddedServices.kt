/*
 * An expandable row that shows or hides added services: it inflates its own layout, connects the
 * show-more text and arrow, and picks the toggle label from the expanded state.
 */
package com.renlelio.android.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.renlelio.android.R
import com.renlelio.android.ui.views.ShowMoreView

class ShowAddedServices(context: Context, attrs: AttributeSet?) : ShowMoreView(context, attrs) {

    /**
     * Inflate the layout first, because before that findViewById has nothing to return for these
     * fields.
     */
    override fun init() {
        View.inflate(context, R.layout.view_show_added_services, this)
        showMoreText = findViewById(R.id.showMoreText)
        showMoreArrow = findViewById(R.id.showMoreArrow)
        setOnClickListener { v -> expand(v) }
    }

    override fun getToggleLabelRes(expanded: Boolean): Int {
        return if (expanded) R.string.hide_added_services else R.string.show_added_services
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
