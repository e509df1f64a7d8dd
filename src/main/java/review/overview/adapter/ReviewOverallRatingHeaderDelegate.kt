/*
 * Adapter delegate for the overall rating header row. It inflates the header layout into a holder.
 * On bind, it casts the list item at the position to the header model, sets the title from the
 * model's display value and renders the rating content in a compose view.
 */
package review.overview.adapter

import app.adapter.delegate.AdapterDelegate
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.compose.setLambdaContent
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.review.R
import com.renlelio.android.review.databinding.ItemReviewOverallRatingHeaderBinding
import review.presentation.model.ReviewOverallRatingHeaderUiModel

//region [Delegate definition]
class ReviewOverallRatingHeaderDelegate : AdapterDelegate<List<Any?>>("REVIEW_OVERALL_RATING_HEADER") {

    /**
     * Payloads are ignored, so every bind redraws the whole header.
     */
    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ReviewOverallRatingHeaderViewHolder).bind(items[position] as ReviewOverallRatingHeaderUiModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // layout resource of the header item
        return ReviewOverallRatingHeaderViewHolder(AdapterDelegate.inflate(parent, R.layout.item_review_overall_rating_header))
    }

    class ReviewOverallRatingHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding by viewBinding(ItemReviewOverallRatingHeaderBinding::class.java)

        fun bind(data: ReviewOverallRatingHeaderUiModel) {
            binding.titleText.text = data.displayValue
            // This runs on every bind and passes the current model to the rating content.
            binding.composeView.setLambdaContent {
                ReviewRatingContent(data)
            }
        }
    }
}
//endregion
