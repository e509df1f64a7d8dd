/*
 * Shows one row of a rating distribution: a star label, a pluralised review count and a bar filled
 * with this row's count out of the total. bind sets all three from the model. When the model is
 * selected, it underlines both labels and marks the star label selected, and it disables the row
 * for a zero count.
 */
package com.renlelio.android.product.reviews.view

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.renlelio.android.R
import com.renlelio.android.ui.views.JLTextView
import ratings.RatingItemModel

class ReviewOverallRatingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val starsCountView: JLTextView
    private val reviewsCountView: JLTextView
    private val distributionBar: ProgressBar

    init {
        inflate(context, R.layout.view_review_overall_rating_item, this)

        starsCountView = findViewById(R.id.starsCount)
        reviewsCountView = findViewById(R.id.reviewsCount)
        distributionBar = findViewById(R.id.starsDistributionBar)

        // Starts unselected, and bind then copies model.selected onto it.
        starsCountView.isSelected = false
    }

    /**
     * The getters return plain strings, so an underline span set by bind cannot be read back
     * through them.
     */
    var starsCountText: CharSequence
        get() = starsCountView.text.toString()
        private set(text) {
            starsCountView.text = text
        }

    var distributionMax: Int
        get() = distributionBar.max
        private set(max) {
            distributionBar.max = max
        }

    var reviewsCountText: CharSequence
        get() = reviewsCountView.text.toString()
        private set(text) {
            reviewsCountView.text = text
        }

    fun bind(model: RatingItemModel) {
        // A zero count disables the row and its label. Any other count enables them again, so a
        // reused view does not keep this state on later binds.
        if (model.count == 0) {
            isEnabled = false
            starsCountView.isEnabled = false
        } else {
            isEnabled = true
            starsCountView.isEnabled = true
        }

        val starsText =
            if (model.selected) {
                with(model.starsText) {
                    SpannableString(this).also {
                        it.setSpan(
                            UnderlineSpan(),
                            0,
                            this.length,
                            0
                        )
                    }
                }
            } else {
                model.starsText
            }

        starsCountText = starsText

        // model.count both picks the locale's plural form and fills its number placeholder.
        var reviewsText: CharSequence = resources.getQuantityString(
            R.plurals.review_count,
            model.count,
            model.count
        )
        if (model.selected) {
            // The span covers the whole text, from 0 to its length, with no flags, the same as on
            // the star label.
            reviewsText = SpannableString(reviewsText).apply {
                setSpan(
                    UnderlineSpan(),
                    0,
                    reviewsText.length,
                    0
                )
            }
        }

        reviewsCountText = reviewsText

        // Max is set before progress because ProgressBar clamps progress to the current max. With
        // total 10 and count 3 the bar shows 3 of 10, whereas with an old max of 2 still in place,
        // a count of 3 would be cut to 2.
        distributionMax = model.total
        distributionBar.progress = model.count
        starsCountView.isSelected = model.selected
    }
}
