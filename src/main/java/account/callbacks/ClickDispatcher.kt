/*
 * Routes one click to one of three targets, chosen by kind: 0 runs the membership join through the
 * fragment's presenter, 1 confirms the icon-change dialog, and any other value toggles a
 * ShowMoreView. Each branch casts target to the class its kind expects, so a mismatched pair
 * throws ClassCastException on click.
 */
package account.callbacks

import android.view.View
import com.renlelio.android.account.membership.MembershipFragment
import com.renlelio.android.app_settings.presentation.icon.dialog.ChangeIconConfirmationDialogFragment
import com.renlelio.android.ui.views.ShowMoreView

class ClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val presenter = (target as MembershipFragment).presenter
                val address = presenter.address
                if (address != null) {
                    // A join needs either a mobile or an alternative phone number.
                    if (address.mobileNumber.isNullOrEmpty() &&
                        presenter.address?.alternativeNumber.isNullOrEmpty()
                    ) {
                        presenter.view.showPhoneNumberMissing()
                        return
                    }
                    presenter.continueJoin()
                } else {
                    // With no address loaded, the join is not started and the presenter is asked
                    // for an address instead.
                    presenter.requestAddress(false)
                }
            }
            1 -> (target as ChangeIconConfirmationDialogFragment)
                .setBackStackResult(ChangeIconConfirmationDialogFragment.ResultArgs(true))
            else -> {
                val view = target as ShowMoreView
                view.toggle()
                // Toggling first means onToggle receives the already updated expanded state.
                view.onToggle.invoke(view.isExpanded)
            }
        }
    }
}
