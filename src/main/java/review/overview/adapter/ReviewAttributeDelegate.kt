/*
 * Binds one overall rating attribute cell in a grid of columnCount columns. The attribute view
 * draws the ReviewOverallRatingAttributeUiModel. The model's order then fixes the cell's column
 * and row, which choose margins and padding: edge cells get outer spacing and inner cells get
 * none. Holders are inflated from item_review_overall_attribute and reached through view binding.
 */
package review.overview.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.review.R
import com.renlelio.android.review.databinding.ItemReviewOverallAttributeBinding
import review.presentation.model.ReviewOverallRatingAttributeUiModel

class ReviewAttributeDelegate(
    private val columnCount: Int
) :
    AdapterDelegate<List<Any?>>("REVIEW_ATTRIBUTE_ITEM") {

    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        holder as AttributeViewHolder
        val attribute = items[position] as ReviewOverallRatingAttributeUiModel
        holder.binding.attributeView.bindAttribute(attribute)

        with(holder.binding.attributeView) {
            val edgeMarginSize = resources.getDimension(R.dimen.space_double).toInt()
            val narrowMarginSize = resources.getDimension(R.dimen.space_one_and_a_half).toInt()
            val narrowMargin = narrowMarginSize
            // These checks treat order as 1-based, and columnCount must be positive or the modulo
            // throws ArithmeticException. With columnCount 3, orders 1 and 4 are first column,
            // order 3 is last column, and orders 1 to 3 form the first row.
            val isFirstColumn = (attribute.order - 1) % columnCount == 0
            val isLastColumn = (attribute.order % columnCount == 0)
            val isFirstRow = attribute.order <= columnCount
            val wideMargin = edgeMarginSize

            val leftMargin = if (isFirstColumn) narrowMargin else 0
            val topMargin = if (isFirstRow) wideMargin else 0
            val rightMargin = if (isLastColumn) narrowMargin else 0
            val bottomMargin = 0
            // A first-column cell gets narrow padding on both sides and a last-column cell only on
            // the right. With columnCount 1 every cell counts as first column, so it takes the
            // first branch.
            val (leftPadding, rightPadding) = when {
                isFirstColumn -> narrowMargin to narrowMargin
                isLastColumn -> 0 to narrowMargin
                else -> 0 to 0
            }
            val topPadding = if (isFirstRow) narrowMargin else 0

            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
            layoutParams = params
            setPadding(leftPadding, topPadding, rightPadding, narrowMargin)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AttributeViewHolder(AdapterDelegate.inflate(parent, R.layout.item_review_overall_attribute))
    }

    class AttributeViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding by viewBinding(ItemReviewOverallAttributeBinding::class.java)
    }
}
