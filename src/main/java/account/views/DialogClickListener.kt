/*
 * A single click listener that picks its action from the integer type and casts the untyped target
 * to match. A target of the wrong class throws ClassCastException when clicked.
 */
package account.views

import android.view.View
import com.renlelio.android.account.R
import com.renlelio.android.account.custom_views.BeautyCycleItemView
import com.renlelio.android.account_mvvm.presentation.CancelDeleteAccountDialogFragment
import com.renlelio.android.feedback.presentation.slidingFeedback.SlidingFeedbackDialogFragment

class DialogClickListener(val target: Any?, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> (target as BeautyCycleItemView).onFindOutMoreClickedListener?.invoke()
            // A null target makes this branch do nothing.
            1 -> (target as (() -> Unit)?)?.invoke()
            2 -> (target as CancelDeleteAccountDialogFragment).dismiss()
            else -> with(target as SlidingFeedbackDialogFragment) {
                dismiss()
                navigateToDestination(R.id.fragmentVerticalFeedback)
            }
        }
    }
}
