/*
 * Draws a horizontal row of page indicators, one image per page, and highlights the current one.
 * createIndicators must run first to build the row; selectIndicator then swaps the selected and
 * unselected drawables among the views it built. The vertical margin read from the styled
 * attributes at construction applies to every indicator.
 */
package com.renlelio.android.zoom_screen.pager

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.renlelio.android.R

class CircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    private var indicators: List<ImageView> = emptyList()
    private var verticalMargin: Int = 0

    init {
        orientation = HORIZONTAL
        with(context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator, 0, 0)) {
            try {
                // Falls back to the bullets_padding_top dimension when the attribute is unset, and
                // the typed array is recycled even if reading throws.
                verticalMargin = getDimension(
                    1,
                    this@CircleIndicator.resources.getDimension(R.dimen.bullets_padding_top)
                ).toInt()
            } finally {
                recycle()
            }
        }
    }

    fun createIndicators(count: Int) {
        // A count of 0 or 1 leaves the view untouched, so any earlier row stays in place.
        if (count > 1) {
            val tIndicators = ArrayList<ImageView>(count)
            removeAllViews()
            var widthParam: Int
            var marginDimen: Int
            var heightParam: Int

            for (i in 0 until count) {
                val imageView = ImageView(context)
                imageView.setBackgroundResource(R.drawable.ring_soon)
                // -2 is the wrap-content size, so each indicator sizes itself to its drawables.
                widthParam = -2
                heightParam = -2
                marginDimen = resources.getDimension(R.dimen.bullets_half_spacing).toInt()
                val params = LayoutParams(widthParam, heightParam)
                params.setMargins(marginDimen, verticalMargin, marginDimen, verticalMargin)
                params.gravity = Gravity.CENTER_VERTICAL
                imageView.layoutParams = params
                this.addView(imageView)
                tIndicators.add(imageView)
            }
            // Only the first indicator starts selected; the others show just the ring background
            // until selectIndicator sets their image.
            if (tIndicators.size > 0) {
                tIndicators[0]
                    .setImageResource(R.drawable.indicator_square_selected)
            }

            indicators = tIndicators
            setBackgroundResource(R.drawable.bullets_container)
        }
    }

    fun selectIndicator(currentItem: Int) {
        // Out-of-range positions are ignored. For example, with 3 indicators, selectIndicator(1)
        // marks index 1 selected and 0 and 2 unselected, while selectIndicator(3) changes nothing.
        if (currentItem < indicators.size) {

            indicators.forEachIndexed { index, _ ->
                val isCurrent = index == currentItem
                indicators[index]
                    .setImageResource(
                        if (isCurrent) {
                            R.drawable.indicator_square_selected
                        } else
                            R.drawable.indicator_square_unselected
                    )
            }
        }
    }
}
