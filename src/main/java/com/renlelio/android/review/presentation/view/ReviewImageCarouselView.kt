/*
 * Wraps a RecyclerView carousel whose direction comes from the orientation XML attribute and
 * defaults to vertical. Items reach the list only through setItems, which forwards them to the
 * assigned DiffListAdapter. Assigning adapter also installs it on the recycler. CarouselDecorator
 * is attached once, at construction.
 */
package com.renlelio.android.review.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import carousel.CarouselDecorator
import com.renlelio.android.review.R
import com.renlelio.android.ui.recycler.layout_manager.CustomLinearLayoutManager
import app.adapter.DiffListAdapter
import app.ui.stub.ViewTypes

public class ReviewImageCarouselView(
  context: Context,
  attrs: AttributeSet
) : FrameLayout(
  context,
  attrs
) {

  @RecyclerView.Orientation
  private var orientation: Int = RecyclerView.VERTICAL

  public var adapter: DiffListAdapter? = null
    set(value) {
      field = value
      recyclerView.adapter = value
    }

  private val recyclerView: RecyclerView

  init {
    inflate(
        context,
        R.layout.layout_review_image_carousel,
        this
    )

    recyclerView = requireViewById(R.id.recyclerView)

    // Recycled in finally so the typed array is released even if reading the attribute throws.
    context.theme.obtainStyledAttributes(attrs, R.styleable.ReviewImageCarouselView, 0, 0).run {
      try {
        orientation = getInteger(
            R.styleable.ReviewImageCarouselView_orientation,
            orientation
        )
      } finally {
        recycle()
      }
    }
    recyclerView.layoutManager = CustomLinearLayoutManager(
      orientation,
      context
    )
    // Scrolls inside the carousel are not passed on to a scrolling parent.
    recyclerView.isNestedScrollingEnabled = false
    CarouselDecorator().attachTo(recyclerView)
  }

  public fun setItems(items: List<ViewTypes>) {
    // Does nothing while adapter is null, so items set before an adapter is assigned are dropped.
    adapter?.updateItems(items)
  }
}
