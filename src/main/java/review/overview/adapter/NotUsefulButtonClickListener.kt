/*
 * Click listener for a review's like button. It sends the holder's adapter position at click time
 * and the review id to the callback with thumbUp false.
 */
package review.overview.adapter

import review.presentation.model.ReviewUiModel

class NotUsefulButtonClickListener(
    private val onNotUsefulButtonClick: (adapterPosition: Int, reviewId: Int, thumbUp: Boolean) -> Unit,
    private val holder: ReviewCommentDelegate.CommentViewHolder,
    private val review: ReviewUiModel
) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View?) {
        onNotUsefulButtonClick(
            holder.bindingAdapterPosition,
            review.id,
            false
        )
    }
}
