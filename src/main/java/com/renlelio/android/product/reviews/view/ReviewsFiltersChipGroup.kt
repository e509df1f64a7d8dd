/*
 * Wraps a chip group in a horizontal scroller with both scrollbars hidden, and offers a text-style
 * switch for chips.
 */
package com.renlelio.android.product.reviews.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.renlelio.android.R

class ReviewsFiltersChipGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : HorizontalScrollView(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val chipGroup: ChipGroup

    init {
        inflate(context, R.layout.view_reviews_filters_panel, this)

        chipGroup = findViewById(R.id.reviewsFilterPanel)

        this.isVerticalScrollBarEnabled = false
        this.isHorizontalScrollBarEnabled = false
    }

    /**
     * A member extension, so it can only be called where this view is in scope as a receiver.
     * selected picks the selected-filter text style; otherwise the plain filter style is used.
     */
    fun Chip.applyChipTextStyle(selected: Boolean) {
        this.setTextAppearance(
            if (selected) R.style.Reviews_SelectedFilter_Text
            else R.style.Reviews_Filter_Text
        )
    }

}
