/*
 * A horizontal row of dot images that marks the pages of a pager. The constructor reads the dot
 * size once from styled attributes. createDotIndicators rebuilds the row and then selects the
 * first dot. After that, selectDot swaps each dot's drawable so that only the dot at the given
 * position shows as selected. Until createDotIndicators has built some dots, selectDot changes
 * nothing, because dots starts empty.
 */
package com.renlelio.android.ui.pager

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.renlelio.android.ui.R
import app.shared.main.StyleableAttrs

class CircleIndicator : LinearLayout {

    private var dotSize = 0
    private var dots = listOf<ImageView>()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = HORIZONTAL
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, StyleableAttrs.circleIndicator, 0, 0)
            dotSize = try {
                // getDimension returns pixels as a float, and toInt truncates them. If the
                // attribute at index 1 is absent, the default dimension is used instead. The
                // finally block recycles the typed array even when reading throws.
                var number = typedArray.getDimension(1, resources.getDimension(R.dimen.default_circle_size_jlp)).toInt()
                number
            } finally {
                typedArray.recycle()
            }
        }
    }

    /** One dot of [dotSize] per page, the first selected; a single page gets none. */
    fun createDotIndicators(count: Int) {
        removeAllViews()
        dots = if (count > 1) List(count) { ImageView(context).also { addView(it, LayoutParams(dotSize, dotSize)) } } else emptyList()
        selectDot(0)
    }

    fun selectDot(position: Int) {
        // A position that is out of range leaves every dot as it was. For example, with 3 dots,
        // position 3 does nothing rather than clearing the selection.
        if (position < dots.size) {
            for (i in dots.indices) {
                with(dots[i]) {
                    setImageResource(
                        if (i == position) {
                            R.drawable.selected_radio_jlp
                        } else {
                            R.drawable.unselected_radio_jlp
                        }
                    )
                }
            }
        }
    }
}
