/*
 * Handles the negative choice for the same screens: kind 0 asks the membership presenter for an
 * address with true, and any other kind returns a false result from the icon dialog.
 */
package account.callbacks

import android.view.View
import androidx.fragment.app.Fragment
import com.renlelio.android.account.membership.MembershipFragment
import com.renlelio.android.app_settings.presentation.icon.dialog.ChangeIconConfirmationDialogFragment

class DialogClickListener(
    val fragment: Fragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (fragment as MembershipFragment).presenter.requestAddress(true)
            else -> (fragment as ChangeIconConfirmationDialogFragment)
                .setBackStackResult(ChangeIconConfirmationDialogFragment.ResultArgs(false))
        }
    }
}
