/*
 * Displays one rating attribute as a name, a label for each end of the scale, and a row of bar
 * segments, one per step up to highestValue. Each bindAttribute call clears the container and
 * rebuilds every segment, so rebinding replaces the previous bars instead of appending to them.
 * Segment colours mark the attribute's value, either as a filled run or as a single segment.
 */
package com.renlelio.android.review.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.renlelio.android.review.R
import com.renlelio.android.ui.views.JLTextView
import review.presentation.model.ReviewOverallRatingAttributeUiModel
import app.ui.compose2.getColorInt

public class ReviewOverallRatingAttributeView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val labelView: JLTextView
    private val valueView: JLTextView
    private val descriptionView: JLTextView
    private val barContainer: LinearLayout

    init {
        View.inflate(context, R.layout.layout_overall_rating_attribute, this)

        labelView = requireViewById(R.id.label)
        valueView = requireViewById(R.id.value)
        descriptionView = requireViewById(R.id.description)
        barContainer = requireViewById(R.id.barContainer)
    }

    public fun bindAttribute(withAttribute: ReviewOverallRatingAttributeUiModel) {
        labelView.text = withAttribute.name
        valueView.text = withAttribute.lowestValueLabel
        descriptionView.text = withAttribute.highestValueLabel

        val container = barContainer
        // Without this, each rebind would add another full set of segments.
        container.removeAllViews()

        // Builds highestValue segments with indices 0 to highestValue−1. A value of zero or less
        // leaves the row empty.
        for (i in 0..<withAttribute.highestValue) {
            val view = View(context)
            // The bar thickness also serves as the gap between segments.
            val height = resources.getDimension(R.dimen.review_rating_attribute_bar_size).toInt()

            // Each segment gets weight 1, so all segments share the container's length equally.
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                height,
                1f,
            )
            // The gap goes before every segment except the first, so no space is added at the
            // start.
            if (i != 0) {
                params.marginStart = height
            }

            view.layoutParams = params
            view.setBackgroundColor(
                view.context.getColorInt(
                    if (withAttribute.multiFilledSections && i < withAttribute.value || !withAttribute.multiFilledSections && i == withAttribute.value - 1) {
                        R.color.rv_bar_secondary_fill_color
                    } else {
                        R.color.rv_bar_fill_color
                    }
                )
            )
            container.addView(view)
        }
    }
}
