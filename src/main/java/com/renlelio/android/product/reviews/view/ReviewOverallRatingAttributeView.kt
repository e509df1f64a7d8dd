/*
 * Renders one rating attribute as a name, minimum and maximum labels, and a row of equal-width bar
 * segments with the selected ones drawn black.
 */
package com.renlelio.android.product.reviews.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.renlelio.android.R
import com.renlelio.android.ui.views.JLTextView
import ratings.RatingAttributeModel

class ReviewOverallRatingAttributeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val nameView: JLTextView
    private val minValueView: JLTextView
    private val maxValueView: JLTextView
    private val sectionsGroup: LinearLayout

    init {
        inflate(context, R.layout.view_review_overall_rating_attribute, this)

        nameView = findViewById(R.id.name)
        minValueView = findViewById(R.id.minValue)
        maxValueView = findViewById(R.id.maxValue)
        sectionsGroup = findViewById(R.id.sectionsGroup)
    }

    /**
     * Clears the old segments before adding new ones, so rebinding a reused view does not stack
     * bars.
     */
    fun bind(model: RatingAttributeModel) {
        nameView.text = model.name
        minValueView.text = model.minText
        maxValueView.text = model.maxText

        sectionsGroup.removeAllViews()

        for (i in 0 until model.count) {
            val v = View(context)
            // The quarter gutter sets both the bar height and the gap before each segment after
            // the first, and weight 1 splits the width evenly.
            val margin = resources.getDimension(R.dimen.quarter_gutter).toInt()
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                margin,
                1f
            )
            if (i != 0) {
                params.marginStart = margin
            }
            v.layoutParams = params

            // When reversed, the first selectedCount segments are black; otherwise only the
            // segment at selectedCount - 1 is black. For count 5 and selectedCount 3, reversed
            // darkens indices 0 to 2 and plain darkens index 2 alone. selectedCount 0 darkens
            // none.
            val color = if ((model.reversed && i < model.selectedCount) ||
                (!model.reversed && i == model.selectedCount - 1)
            ) R.color.black else R.color.mid_grey
            v.setBackgroundColor(ContextCompat.getColor(v.context, color))

            sectionsGroup.addView(v)
        }
    }
}
