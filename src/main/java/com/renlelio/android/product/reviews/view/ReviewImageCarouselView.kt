/*
 * Hosts a horizontal, snapping RecyclerView of review images whose per-screen item count comes
 * from a styled attribute. The adapter property passes any assigned adapter to the list, and
 * setItems hands items to that adapter, doing nothing while none is set.
 */
package com.renlelio.android.product.reviews.view

import adapters.ReviewImageAdapter
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.R
import com.renlelio.android.ui.recycler.layout_manager.CustomLinearLayoutManager
import items.CarouselItem
import snap.RecyclerSnapAttacher
import styleable.CarouselStyleable

class ReviewImageCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val recyclerView: RecyclerView

    private var itemsPerScreen = 1

    var adapter: ReviewImageAdapter? = null
        set(value) {
            field = value

            recyclerView.adapter = value
        }

    init {
        inflate(context, R.layout.layout_image_carousel, this)

        recyclerView = findViewById(R.id.recyclerView)
        // Reads index 0 of the styleable and keeps 1 when the attribute is absent. recycle runs in
        // finally even if reading throws.
        context.theme.obtainStyledAttributes(
            attrs,
            CarouselStyleable.ReviewImageCarouselView,
            0, 0
        ).apply {
            try {
                itemsPerScreen =
                    getInteger(
                        0,
                        itemsPerScreen
                    )
            } finally {
                recycle()
            }
        }

        // itemsPerScreen is passed once here, so it must be read before this line, and later
        // changes to the field do not reach the layout manager.
        recyclerView.layoutManager = CustomLinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            itemsPerScreen,
            false
        )
        // Keeps the list out of nested scrolling with an enclosing scrolling parent.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false)

        val snapHelper = RecyclerSnapAttacher()
        snapHelper.attach(recyclerView)
    }

    fun setItems(items: List<CarouselItem>) {
        adapter?.setItems(items)
    }
}
