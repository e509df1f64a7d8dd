/*
 * Click listener for a review's report button. It sends the holder's adapter position at click
 * time and the review id to the callback with thumbUp true.
 */
package review.overview.adapter

import review.presentation.model.ReviewUiModel

class UsefulButtonClickListener(
    private val onUsefulButtonClick: (adapterPosition: Int, reviewId: Int, thumbUp: Boolean) -> Unit,
    private val holder: ReviewCommentDelegate.CommentViewHolder,
    private val review: ReviewUiModel
): android.view.View.OnClickListener {

    override fun onClick(view: android.view.View?) {
        onUsefulButtonClick(
            holder.bindingAdapterPosition,
            review.id,
            true
        )
    }
}
