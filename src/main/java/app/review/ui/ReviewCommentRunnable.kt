/*
 * A Runnable that hides the toggle when the comment text fits in four lines or fewer and shows it
 * otherwise. It then expands or collapses the comment view to match the state.
 */
package app.review.ui

import android.view.View
import com.renlelio.android.review.presentation.view.ReviewCommentView
import com.renlelio.android.ui.views.JLTextView
import review.presentation.model.ReviewCommentUiModel

class ReviewCommentRunnable(
    private val commentText: JLTextView,
    private val commentView: ReviewCommentView,
    private val state: ReviewCommentUiModel,
) : Runnable {
    override fun run() = with(commentView) {
        toggleView.visibility = if (commentText.lineCount <= 4) View.GONE else View.VISIBLE

        if (state.expanded) expand()
        else collapse()
    }
}
