/*
 * Horizontally scrolling strip wrapping an inflated ChipGroup, exposed so callers can add and
 * manage the filter chips directly. Scroll bars are hidden in both directions.
 */
package com.renlelio.android.review.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import com.google.android.material.chip.ChipGroup
import com.renlelio.android.review.R

public class ReviewsFiltersChipGroup(
    context: Context,
    attrs: AttributeSet
) : HorizontalScrollView(
    context,
    attrs
) {

    public val chipGroup: ChipGroup

    init {
        View.inflate(
            context,
            R.layout.layout_reviews_filter,
            this
        )

        chipGroup = requireViewById(R.id.chipGroup)

        this.isVerticalScrollBarEnabled = false
        this.isHorizontalScrollBarEnabled = false
    }
}
