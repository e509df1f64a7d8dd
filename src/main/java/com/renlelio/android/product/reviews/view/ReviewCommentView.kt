/*
 * Shows a review comment that switches, through one button, between a four-line preview with the
 * author line hidden and the full text with the author line shown. expand and collapse each set
 * the line limit, the author line's visibility, the button label and isExpanded.
 */
package com.renlelio.android.product.reviews.view

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.renlelio.android.R
import com.renlelio.android.ui.views.JLTextView

class ReviewCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val commentText: JLTextView
    private val authorLine: JLTextView
    private val collapseButton: JLTextView

    var onExpandedChangeListener: ((isExpanded: Boolean) -> Unit)? = null

    init {
        inflate(context, R.layout.view_review_comment, this)
        setupRoot(context)

        commentText = findViewById(R.id.commentText)
        authorLine = findViewById(R.id.authorLine)
        collapseButton = findViewById(R.id.collapsingButton)

        // Reports the state after the toggle, so the listener receives true right after expanding.
        // Direct calls to expand or collapse do not notify it.
        collapseButton.setOnClickListener {
            if (!isExpanded) {
                expand()
            } else {
                collapse()
            }

            onExpandedChangeListener?.invoke(isExpanded)
        }

        layoutTransition = LayoutTransition()

        // CHANGING is off by default in a LayoutTransition, so enabling it animates the height
        // change when maxLines switches.
        layoutTransition
            .enableTransitionType(LayoutTransition.CHANGING)
    }

    private fun setupRoot(context: Context) {
        orientation = VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey))
    }

    fun collapse() {
        commentText.maxLines = 4
        authorLine.visibility = GONE
        collapseButton.text = resources.getString(R.string.button_review_comment_continue_reading)

        isExpanded = false
    }

    fun expand() {
        commentText.maxLines = Integer.MAX_VALUE
        // A blank author text keeps the line hidden even when expanded.
        authorLine.visibility = if (!authorLine.text.isBlank()) VISIBLE else GONE
        collapseButton.text = resources.getString(R.string.button_review_comment_see_less)

        isExpanded = true
    }

    /**
     * Declared below init, so its initializer runs after the init block, and any state set from
     * init would be reset to false.
     */
    var isExpanded = false
        private set

}
