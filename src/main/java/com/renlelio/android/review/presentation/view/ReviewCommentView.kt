/*
 * Vertical block showing a review comment in one of two states. Collapsed caps the text at four
 * lines and hides the overflow text. Expanded lifts the line cap and shows the overflow text if it
 * is not blank. Clicking the toggle label flips the state through collapse or expand, then reports
 * the new state to expandListener. isExpanded is the single flag both methods update.
 */
package com.renlelio.android.review.presentation.view

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.renlelio.android.review.R
import com.renlelio.android.ui.views.JLTextView
import app.ui.compose2.getColorInt

public class ReviewCommentView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    val contentView: JLTextView
    val overflowView: JLTextView
    val toggleView: JLTextView

    /**
     * Starts false, but init calls neither collapse nor expand, so the line cap and toggle text
     * come from the layout until one of them runs.
     */
    private var isExpanded: Boolean = false
    public var expandListener: ((isExpanded: Boolean) -> Unit)? = null

    init {
        View.inflate(context, R.layout.layout_review_comment, this)

        setupRoot(context)

        contentView = requireViewById(R.id.contentView)
        overflowView = requireViewById(R.id.overflowView)

        toggleView = requireViewById(R.id.toggleView)
        // Switches between the collapsed and expanded comment and reports the new state
        toggleView.setOnClickListener {
            if (isExpanded) collapse() else expand()
            expandListener?.invoke(isExpanded)
        }

        // CHANGING animates size changes of children, so new maxLines values and overflow
        // visibility resize with a transition.
        layoutTransition = LayoutTransition().apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }
    }

    private fun setupRoot(context: Context) {
        orientation = VERTICAL
        setBackgroundColor(context.getColorInt(R.color.rv_comment_background_color))
    }

    public fun collapse() {
        contentView.maxLines = 4
        overflowView.isVisible = false
        toggleView.text = resources.getString(R.string.reviews_comment_see_more)
        isExpanded = false
    }

    public fun expand() {
        contentView.maxLines = Int.MAX_VALUE
        // Blank or whitespace-only overflow text stays hidden even when expanded.
        overflowView.isVisible = overflowView.text.isNotBlank()
        toggleView.text = resources.getString(R.string.reviews_comment_see_less)
        isExpanded = true
    }
}
