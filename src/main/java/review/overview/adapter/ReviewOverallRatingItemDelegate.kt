/*
 * Adapter delegate for overall rating rows. It inflates the item layout and casts the layout's
 * root to a rating item view. On bind, it fills that view from the model and attaches an
 * ItemClickListener of kind 0, so a tap calls the constructor's callback with the item's label and
 * the opposite of its selected flag.
 */
package review.overview.adapter

import app.adapter.delegate.AdapterDelegate
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.review.R
import com.renlelio.android.review.databinding.ItemReviewOverallRatingBinding
import com.renlelio.android.review.presentation.view.ReviewOverallRatingItemView
import review.presentation.model.ReviewOverallRatingItemUiModel

//region [Delegate definition]
class ReviewOverallRatingItemDelegate(val onItemClick: (String, Boolean) -> Unit) :
    AdapterDelegate<List<Any?>>("REVIEW_OVERALL_RATING_ITEM") {

    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ItemViewHolder).bind(items[position] as ReviewOverallRatingItemUiModel, onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // layout resource of the rating item
        val view = AdapterDelegate.inflate(parent, R.layout.item_review_overall_rating) as ReviewOverallRatingItemView
        return ItemViewHolder(view)
    }

    class ItemViewHolder(itemView: ReviewOverallRatingItemView) : RecyclerView.ViewHolder(itemView) {
        val binding by viewBinding(ItemReviewOverallRatingBinding::class.java)

        fun bind(data: ReviewOverallRatingItemUiModel, onItemClick: (String, Boolean) -> Unit) {
            val ratingItemView = binding.ratingItemView
            ratingItemView.bind(data)
            // A new listener is made on each bind and holds the current model, so a recycled row
            // reports the item now bound to it.
            ratingItemView.setOnClickListener(ItemClickListener(onItemClick, data, 0))
        }
    }

}
//endregion
