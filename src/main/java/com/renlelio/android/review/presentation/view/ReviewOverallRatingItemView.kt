/*
 * Shows one row of a star-rating distribution: a star label, a pluralised review count, and a
 * progress bar filled by this row's share of all reviews. bind sets everything from the UI model.
 * The three properties read the views directly and have private setters, so only bind can change
 * them. Rows with zero reviews are disabled, and a selected row shows underlined texts and a
 * selected label.
 */
package com.renlelio.android.review.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.renlelio.android.review.R
import com.renlelio.android.ui.views.JLTextView
import review.presentation.model.ReviewOverallRatingItemUiModel
import ui.spans.SpanFormatter

public class ReviewOverallRatingItemView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val starsCountView: JLTextView
    private val reviewsCountView: JLTextView
    private val progressBar: ProgressBar

    public var distributionMax: Int
        get() = progressBar.max
        private set(value) {
            progressBar.max = value
        }

    public var starsCountText: CharSequence
        get() = starsCountView.text.toString()
        private set(value) {
            starsCountView.text = value
        }

    public var reviewsCountText: CharSequence
        get() = reviewsCountView.text.toString()
        private set(value) {
            reviewsCountView.text = value
        }

    init {
        View.inflate(
            context,
            R.layout.layout_review_overall_rating_item,
            this
        )

        starsCountView = requireViewById(R.id.starsCount)
        reviewsCountView = requireViewById(R.id.reviewsCount)
        progressBar = requireViewById(R.id.progressBar)

        // Starts unselected until bind applies the model's selection.
        starsCountView.isSelected = false
    }

    public fun bind(data: ReviewOverallRatingItemUiModel) {
        // Disables both the row and its label for a star level that has no reviews.
        val hasReviews = data.reviewsCount != 0
        this.isEnabled = hasReviews
        starsCountView.isEnabled = hasReviews

        starsCountText = data.label.let { label ->
            if (data.selected) SpanFormatter.underline(label) else label
        }
        // The count is passed twice: once to choose the plural form and once as the format
        // argument.
        reviewsCountText = resources.getQuantityString(
            R.plurals.reviews_card_reviews_count,
            data.reviewsCount,
            data.reviewsCount
        ).let { text ->
            if (data.selected) SpanFormatter.underline(text) else text
        }
        // Max is set before progress because a ProgressBar clamps progress to its current max. For
        // example, 12 of 40 reviews fills 30%.
        distributionMax = data.reviewsTotal
        progressBar.progress = data.reviewsCount
        starsCountView.isSelected = data.selected
    }
}
