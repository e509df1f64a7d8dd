/*
 * Adapter delegate for the single-attribute row of the overall rating list. It inflates the
 * single-attribute layout into a holder. On bind, it casts the list item at the position to the
 * attribute model and hands that model to the binding's root view.
 */
package review.overview.adapter

import app.adapter.delegate.AdapterDelegate
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.review.R
import com.renlelio.android.review.databinding.ItemReviewOverallSingleAttributeBinding
import review.presentation.model.ReviewOverallRatingAttributeUiModel

//region [Delegate definition]
class ReviewOverallSingleAttributeDelegate :
    AdapterDelegate<List<Any?>>("REVIEW_OVERALL_SINGLE_ATTRIBUTE_ITEM") {

    /**
     * Payloads are ignored, so every update rebinds the full item.
     */
    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as SingleAttributeViewHolder).bind(items[position] as ReviewOverallRatingAttributeUiModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // layout resource of the single attribute item
        return SingleAttributeViewHolder(AdapterDelegate.inflate(parent, R.layout.item_review_overall_single_attribute))
    }

    class SingleAttributeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding by viewBinding(ItemReviewOverallSingleAttributeBinding::class.java)

        fun bind(item: ReviewOverallRatingAttributeUiModel) {
            // All drawing of the attribute is left to the root view's bindAttribute.
            binding.rootView.bindAttribute(item)
        }
    }
}
//endregion
