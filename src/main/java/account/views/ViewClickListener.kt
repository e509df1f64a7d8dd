/*
 * A single click listener that picks its action from the integer type and casts the untyped target
 * to match. Any type above 5 treats the target as a colour view holder and passes its
 * layoutPosition to selectCallback. A target of the wrong class throws ClassCastException when
 * clicked.
 */
package account.views

import android.view.View
import com.renlelio.android.account.R
import com.renlelio.android.account.custom_views.BeautyCycleItemView
import com.renlelio.android.account.email_change.presentation.EmailChangeFragment
import com.renlelio.android.account.membership.MembershipFragment
import com.renlelio.android.account_mvvm.presentation.CancelDeleteAccountDialogFragment
import com.renlelio.android.core.models.enums.BottomNavTabType
import com.renlelio.android.home.HomeActivity
import com.renlelio.android.product_common.common_adapter.ColorPdpAdapter

class ViewClickListener(val target: Any?, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> (target as BeautyCycleItemView).onFindOutMoreClickedListener?.invoke()
            // A null target makes this branch do nothing.
            1 -> (target as (() -> Unit)?)?.invoke()
            2 -> EmailChangeFragment.submitEmailChange(target as EmailChangeFragment)
            3 -> {
                // Shows the end-membership overlay with the presenter's current membership state,
                // then records that overlay as a tracked page state.
                val presenter = (target as MembershipFragment).presenter
                presenter.view.showEndMembershipOverlay(presenter.membershipState.current())
                presenter.analytics.tracker.trackState("es:account:my example shop:sign up:contact details:end membership", "account", "page overlay")
            }
            4 -> with(target as CancelDeleteAccountDialogFragment) {
                dismiss()
                // After dismissing, switches the bottom navigation to the account tab and opens
                // the membership destination with null arguments.
                navigationViewModel.selectBottomNavigationTabAndNavigate(BottomNavTabType.ACCOUNT, R.id.fragmentMvvmMembership, null)
            }
            5 -> (target as HomeActivity).resetNavigation(false)
            else -> with(target as ColorPdpAdapter.ColorViewHolder) { selectCallback.invoke(layoutPosition) }
        }
    }
}
