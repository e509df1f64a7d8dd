/*
 * Forwards a dialog dismissal to the activity's current fragment. The new-checkout A/B test
 * decides whether that fragment is treated as NewCheckOutFragment or CheckoutFragment.
 */
package checkout.presenter

import android.content.DialogInterface
import com.renlelio.android.checkout.CheckoutActivity
import com.renlelio.android.checkout.CheckoutFragment
import com.renlelio.android.checkout.presentation.NewCheckOutFragment

class CheckoutDismissListener(val activity: CheckoutActivity) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        // The current fragment must match the type this check picks, or the cast throws
        // ClassCastException.
        if (activity.newCheckOutAbTest.isExperiment()) {
            (activity.currentFragment as NewCheckOutFragment).onDialogDismissed(true)
        } else {
            (activity.currentFragment as CheckoutFragment).onDialogDismissed(true)
        }
    }
}
