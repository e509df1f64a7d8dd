/*
 * Dispatches a click by kind, casting target to the type that kind expects; a mismatched target
 * throws ClassCastException.
 */
package com.renlelio.android.category.presentation.departments

import android.view.View
import com.renlelio.android.review.presentation.view.ReviewCommentView
import elmelia.ElmeLiaPickerFragment

/**
 * Shared click listener: departments scan action (kind 0), multi-SKU picker refresh (kind 1)
 * and review comment expand toggle (any other kind).
 */
class GenericClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // No permission is checked here; the view model's event handler decides whether to
            // scan or to request permission.
            0 -> (target as DepartmentsFragment).viewModel.events.onClickEvent(DepartmentsViewModel.Event.ScanOrRequestPermission)
            1 -> (target as ElmeLiaPickerFragment).presenter.refresh()
            else -> {
                val reviewCommentView = target as ReviewCommentView
                // The toggle inverts the current state, and the listener is then passed isExpanded
                // as read after expand or collapse has run.
                val expanded = !reviewCommentView.isExpanded
                if (expanded) reviewCommentView.expand() else reviewCommentView.collapse()
                reviewCommentView.expandListener?.invoke(reviewCommentView.isExpanded)
            }
        }
    }
}
